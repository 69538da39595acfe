/*
 * Supplies the goods entries for the letter-indexed list. Each page request sends the caller's
 * keyword and the currently selected station to the server.
 */
package com.android.weighter.adapter;

import android.os.Bundle;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.GoodsInfo;
import com.android.weighter.net.ServerApi;
import com.android.weighter.presenter.StationManager;

/**
 * 货物列表适配器
 */
public final class GoodsPreferenceAdapter extends SortedPreferenceAdapter<GoodsInfo> {

    @Override
    protected final ApiResponse<ListResult<GoodsInfo>> fetchData(Bundle params, int pageIndex,
                                                                 int pageSize) {
        int stationId = StationManager.getSelectedId();
        Bundle bundle = new Bundle();
        // Search options sit in a nested bundle under "extra_params". A missing outer or inner
        // bundle becomes an empty bundle, so getString returns a null keyword.
        if (params != null) {
            bundle = params.getBundle("extra_params");
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        String keyword = bundle.getString("keyword");

       return ServerApi.getGoods(keyword, stationId, pageIndex, pageSize);
    }
}
