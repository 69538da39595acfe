/*
 * Shows the station from a successful StationFetchTask response. The body is cast to StationInfo
 * and may be null, and the view then receives null just as it does from StationEmptyTask.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.StationInfo;

final class ShowStationTask implements Runnable {

    final StationFetchTask task;
    final ApiResponse response;

    ShowStationTask(StationFetchTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().showStation((StationInfo) this.response.getBody());
        }
    }
}
