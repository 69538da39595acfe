package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.StationInfo;

public interface StationSelectView extends BaseView {
    /**
     * Called by StationSelectTask and StationFailTask; station is null when none qualifies.
     */
    void onStationSelected(boolean refreshed, StationInfo station);

    void onStationsEmpty();
}
