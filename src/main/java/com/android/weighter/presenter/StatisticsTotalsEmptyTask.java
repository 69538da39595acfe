/*
 * Posted when the statistics query returned null or failed. It gives a still-held view null
 * totals, so the view sees a failure the same way as an empty result.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;

final class StatisticsTotalsEmptyTask implements Runnable {

    final StatisticsTotalsTask task;
    final ApiResponse response;

    StatisticsTotalsEmptyTask(StatisticsTotalsTask totalsTask, ApiResponse apiResponse) {
        this.task = totalsTask;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        // Failure is shown as null statistics.
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().showStatisticsTotals(null);
        }
    }
}
