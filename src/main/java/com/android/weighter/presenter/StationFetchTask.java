/*
 * Loads one station's detail for the current session user. It posts StationEmptyTask for a null or
 * unsuccessful response and ShowStationTask otherwise.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.net.ServerApi;

final class StationFetchTask implements Runnable {

    final StationPresenter presenter;
    final int stationId;

    StationFetchTask(StationPresenter stationPresenter, int stationId) {
        this.presenter = stationPresenter;
        this.stationId = stationId;
    }

    @Override
    public final void run() {
        // The user id is read from SessionManager when the task runs, not when it is created.
        ApiResponse<StationInfo> stationDetail = ServerApi.getStationDetail(this.stationId, SessionManager.getUserId());
        if (stationDetail == null || !stationDetail.isSuccess()) {
            AppContext.post(new StationEmptyTask(this, stationDetail));
        } else {
            AppContext.post(new ShowStationTask(this, stationDetail));
        }
        // Posted after either result task, so busy stays set until the result has been queued.
        AppContext.post(new StationDoneTask(this));
    }
}
