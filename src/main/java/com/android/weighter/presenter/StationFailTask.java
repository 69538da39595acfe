package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;

/**
 * Failure path: always reports false and no station, if the view is still held.
 */
final class StationFailTask implements Runnable {
    final SiteFetchTask task;
    final ApiResponse result;

    StationFailTask(SiteFetchTask task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        if (task.presenter.get() != null) {
            ((StationSelectView) task.presenter.get()).onStationSelected(false, null);
        }
    }
}
