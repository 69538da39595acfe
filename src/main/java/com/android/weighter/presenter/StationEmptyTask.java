/*
 * Shows no station. For a null or unsuccessful detail response the view gets showStation(null),
 * and nothing happens when there is no view.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;

final class StationEmptyTask implements Runnable {

    final StationFetchTask task;
    final ApiResponse response;

    StationEmptyTask(StationFetchTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().showStation(null);
        }
    }
}
