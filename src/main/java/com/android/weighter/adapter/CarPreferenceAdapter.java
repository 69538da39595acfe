/*
 * Supplies the car entries for the letter-indexed list. Each page request sends the caller's
 * keyword and the currently selected station to the server.
 */
package com.android.weighter.adapter;

import android.os.Bundle;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.CarInfo;
import com.android.weighter.net.ServerApi;
import com.android.weighter.presenter.StationManager;

/**
 * 车辆列表适配器
 */
public final class CarPreferenceAdapter extends SortedPreferenceAdapter<CarInfo> {

    @Override
    protected final ApiResponse<ListResult<CarInfo>> fetchData(Bundle params, int pageIndex,
                                                               int pageSize) {
        int stationId = StationManager.getSelectedId();
        Bundle bundle = new Bundle();
        // Search options sit in a nested bundle under "extra_params". A missing outer or inner
        // bundle falls back to an empty one, and the keyword is then null.
        if (params != null) {
            bundle = params.getBundle("extra_params");
        }
        if (bundle == null) {
            bundle = new Bundle();
        }

        return ServerApi.getCars(bundle.getString("keyword"), stationId, pageIndex, pageSize);
    }
}
