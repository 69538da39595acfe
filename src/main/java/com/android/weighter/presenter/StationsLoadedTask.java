/*
 * Runnable that stores a fetched station list in StationManager, posts
 * event_owner_stations_changed, and then reselects a station so the selection matches the new
 * list. A missing or empty list clears the selection. Otherwise it chooses the station with the
 * saved id, then the entry matching the current selection's id, then the first entry.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.app.SettingsStore;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.StationInfo;

import java.util.List;

final class StationsLoadedTask implements Runnable {
    final ApiResponse result;

    StationsLoadedTask(ApiResponse result) {
        this.result = result;
    }

    public final void run() {
        StationInfo findStore = null;
        // A null body counts as no list and leads to select(null) below.
        StationManager.stations = (ListResult) result.getBody();
        EventBus.post("event_owner_stations_changed", null);
        // Read before any select call below, because select overwrites the saved id.
        int storeId = SettingsStore.getInstance().getLastStationId();
        if (StationManager.stations == null || StationManager.stations.list == null || StationManager.stations.list.isEmpty()) {
            StationManager.select(null);
        } else {
            // prefer the stored station, then the current selection, then the first one
            if (storeId >= 0) {
                // Example: with saved id 7 and list ids [3, 7], the entry with id 7 is chosen.
                // With saved id -1 and the current selection's id 3, the entry with id 3 is
                // chosen. If neither id is found, the first entry is chosen.
                findStore = findById(StationManager.stations.list, storeId);
            }
            if (findStore != null) {
                // The entries come from the freshly stored list, so select's id check always
                // passes for them.
                StationManager.select(findStore);
            } else if (StationManager.selectedStation != null) {
                int selectedId = StationManager.selectedStation.id;
                StationInfo store = findById(StationManager.stations.list, selectedId);
                if (store != null) {
                    StationManager.select(store);
                    return;
                }
                // If the first entry is null, select(null) clears the selection instead.
                StationManager.select((StationInfo) StationManager.stations.list.get(0));
            } else {
                StationManager.select((StationInfo) StationManager.stations.list.get(0));
            }
        }
    }

    /**
     * Linear search that returns the first non-null entry with the given id, or null if none
     * matches.
     */
    private static StationInfo findById(List<StationInfo> list, int id) {
        for (StationInfo station : list) {
            if (station != null && station.id == id) {
                return station;
            }
        }
        return null;
    }
}
