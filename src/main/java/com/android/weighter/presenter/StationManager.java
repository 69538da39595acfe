/*
 * Static holder for the loaded station list and the selected station. FetchStationsTask and
 * StationsLoadedTask fill the list. select() accepts a station only if its id appears in the
 * loaded list, then saves the id in SettingsStore and posts event_station_selected. Selecting null
 * clears the selection and saves -1. clear() resets memory only; it neither changes the saved id
 * nor posts an event.
 */
package com.android.weighter.presenter;

import android.os.Bundle;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.app.SettingsStore;
import com.android.weighter.commonlib.util.ThreadUtil;
import com.android.weighter.domain.StationInfo;

public class StationManager {
    /**
     * Package-private so StationsLoadedTask can assign it directly.
     */
    static ListResult<StationInfo> stations;
    static StationInfo selectedStation;

    public static void fetchStations() {
        ThreadUtil.execute(new FetchStationsTask());
    }

    public static ListResult<StationInfo> getStations() {
        return stations;
    }

    /**
     * A non-null station is accepted only when the list is non-empty and holds an entry with the
     * same id; otherwise the call returns with no change and no event. Null is always accepted.
     * Example: with list ids [3, 7], selecting id 5 does nothing.
     */
    public static void select(StationInfo station) {
        boolean selectable;
        if (stations != null && stations.list != null && !stations.list.isEmpty()) {
            if (station != null) {
                selectable = false;
                for (StationInfo s : stations.list) {
                    if (s != null && s.id == station.id) {
                        selectable = true;
                        break;
                    }
                }
                if (!selectable) {
                    return;
                }
            }
        } else if (station != null) {
            return;
        }
        if (station != null) {
            // The object passed in is stored, not the list entry with the matching id.
            selectedStation = station;
            Bundle bundle = new Bundle();
            bundle.putInt("id", station.id);
            SettingsStore.getInstance().setLastStationId(station.id);
            EventBus.post("event_station_selected", bundle);
            return;
        }
        selectedStation = null;
        // -1 means no station, matching getSelectedId; StationsLoadedTask looks up only saved ids
        // that are 0 or more.
        SettingsStore.getInstance().setLastStationId(-1);
        EventBus.post("event_station_selected", null);
    }

    public static StationInfo getSelectedStation() {
        return selectedStation;
    }

    public static int getSelectedId() {
        return selectedStation == null ? -1 : selectedStation.id;
    }

    public static void clear() {
        selectedStation = null;
        stations = null;
    }

}
