/*
 * Gives the view the first statistics entry from a list response that was posted for a
 * StatisticsTotalsTask.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.WeightStatisticsInfo;

final class ShowStatisticsTotalsTask implements Runnable {

    final StatisticsTotalsTask task;
    /**
     * Held as a raw ApiResponse, so the body is cast to ListResult and the entry to
     * WeightStatisticsInfo at each use.
     */
    final ApiResponse response;

    ShowStatisticsTotalsTask(StatisticsTotalsTask totalsTask, ApiResponse apiResponse) {
        this.task = totalsTask;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        WeightStatisticsInfo weightStatisticsInfo = null;
        // Only the first list entry is shown. A null body, null list or empty list gives null, the
        // same as StatisticsTotalsEmptyTask.
        if (!(this.response.getBody() == null || ((ListResult) this.response.getBody()).list == null || ((ListResult) this.response.getBody()).list.size() <= 0)) {
            weightStatisticsInfo = (WeightStatisticsInfo) ((ListResult) this.response.getBody()).list.get(0);
        }
        // The entry is worked out even when the view is gone. Only the call to
        // showStatisticsTotals depends on the view being present.
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().showStatisticsTotals(weightStatisticsInfo);
        }
    }
}
