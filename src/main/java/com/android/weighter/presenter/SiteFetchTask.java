package com.android.weighter.presenter;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.net.ServerApi;

final class SiteFetchTask implements Runnable {

    final SitePresenter presenter;

    SiteFetchTask(SitePresenter sitePresenter) {
        this.presenter = sitePresenter;
    }

    @Override
    public final void run() {
        ApiResponse<ListResult<StationInfo>> mapStations = ServerApi.getMapStations();
        // A null response and an unsuccessful one both go to SiteFailTask.
        if (mapStations == null || !mapStations.isSuccess()) {
            AppContext.post(new SiteFailTask(this, mapStations));
        } else {
            AppContext.post(new SiteSuccessTask(this, mapStations));
        }
        // SiteDoneTask is posted last, after whichever result task was posted.
        AppContext.post(new SiteDoneTask(this));
    }
}
