/*
 * View callbacks for a station screen: a refresh signal and the display of one station.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.StationInfo;

public interface StationView extends BaseView {

    void onRefresh();

    void showStation(StationInfo station);
}
