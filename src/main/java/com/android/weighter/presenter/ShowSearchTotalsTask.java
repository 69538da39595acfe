/*
 * Turns a successful search response into one WeightStatisticsInfo and hands it to the presenter's
 * view, if one is still held. The view gets null whenever nothing can be taken from the body.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.WeightStatisticsInfo;

final class ShowSearchTotalsTask implements Runnable {

    final SearchTask task;
    final ApiResponse response;

    ShowSearchTotalsTask(SearchTask searchTask, ApiResponse apiResponse) {
        this.task = searchTask;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        WeightStatisticsInfo weightStatisticsInfo = null;
        // Only the first list entry is shown. A null body, null list or empty list gives null.
        if (!(this.response.getBody() == null || ((ListResult) this.response.getBody()).list == null || ((ListResult) this.response.getBody()).list.size() <= 0)) {
            // The raw list element is cast, so a list holding another type throws
            // ClassCastException here.
            weightStatisticsInfo = (WeightStatisticsInfo) ((ListResult) this.response.getBody()).list.get(0);
        }
        // The entry is taken out first, so a view that has gone by now simply receives nothing.
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().showSearchTotals(weightStatisticsInfo);
        }
    }
}
