package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;

/**
 * Failure path: always reports false and no station, if the view is still held.
 */
final class StationFailTask implements Runnable {
    final StationPresenter presenter;
    final ApiResponse result;

    StationFailTask(StationPresenter presenter, ApiResponse result) {
        this.presenter = presenter;
        this.result = result;
    }

    public final void run() {
        if (presenter.viewHolder.get() != null) {
            ((StationSelectView) presenter.viewHolder.get()).onStationSelected(false, null);
        }
    }
}
