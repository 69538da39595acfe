package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;

final class MonthlyEmptyTask implements Runnable {

    final SearchTask task;
    final ApiResponse response;

    MonthlyEmptyTask(SearchTask searchTask, ApiResponse apiResponse) {
        this.task = searchTask;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        // Failure is shown as null statistics.
        if (this.task.presenter.get() != null) {
            ((MonthlyStatisticsView) this.task.presenter.get()).showMonthlyStatistics(null);
        }
    }
}
