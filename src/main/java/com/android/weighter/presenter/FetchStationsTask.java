/*
 * Worker Runnable that loads the map station list from the server and, if the call succeeds, posts
 * a StationsLoadedTask through AppContext to store the list and reselect a station. The whole
 * fetch holds the StationManager class lock, so fetches that overlap run one after another.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.net.ServerApi;

final class FetchStationsTask implements Runnable {
    FetchStationsTask() {
    }

    public final void run() {
        // Only code that also locks on StationManager.class is held off; StationManager's own
        // static methods take no lock.
        synchronized (StationManager.class) {
            try {
                ApiResponse<ListResult<StationInfo>> result = ServerApi.getMapStations();
                if (result != null && result.isSuccess()) {
                    AppContext.post(new StationsLoadedTask(result));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posted in every case, including a failed response or an exception, so listeners
                // can end a loading state.
                EventBus.post("event_fetch_station_finished", null);
            }
        }
    }
}
