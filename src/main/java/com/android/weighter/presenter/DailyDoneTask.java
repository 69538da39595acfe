package com.android.weighter.presenter;

final class DailyDoneTask implements Runnable {

    final QueryDailyTask task;

    DailyDoneTask(QueryDailyTask queryDailyTask) {
        this.task = queryDailyTask;
    }

    @Override
    public final void run() {
        // Lets DailyStatisticsPresenter.load accept the next query.
        this.task.presenter.busy = false;
    }
}
