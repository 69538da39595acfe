/*
 * Result task for a failed search. It gives the presenter's view, if one is still held, null
 * totals, and it never reads the response it carries.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;

final class SearchEmptyTask implements Runnable {

    final SearchTask task;
    final ApiResponse response;

    SearchEmptyTask(SearchTask searchTask, ApiResponse apiResponse) {
        this.task = searchTask;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        // Failure is shown as null statistics.
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().showSearchTotals(null);
        }
    }
}
