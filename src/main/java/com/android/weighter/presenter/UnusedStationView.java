package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.StationInfo;

public interface UnusedStationView extends BaseView {
    /**
     * Called by SiteSuccessTask and SiteFailTask; station is null when none qualifies.
     */
    void onUnusedStationLoaded(boolean success, StationInfo station);

    void onRefresh();
}
