package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;

final class DailyEmptyTask implements Runnable {

    final QueryDailyTask task;
    final ApiResponse response;

    DailyEmptyTask(QueryDailyTask queryDailyTask, ApiResponse apiResponse) {
        this.task = queryDailyTask;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        // Failure is shown as null statistics.
        if (this.task.presenter.get() != null) {
            ((DailyStatisticsView) this.task.presenter.get()).showDailyStatistics(null);
        }
    }
}
