/*
 * Supplies SortedPreferenceAdapter with terminals of type 2 at the selected station, filtered by
 * an optional keyword.
 */
package com.android.weighter.adapter;

import android.os.Bundle;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.TerminalInfo;
import com.android.weighter.net.ServerApi;
import com.android.weighter.presenter.StationManager;

/**
 * 类型为2的终端列表
 */
public final class ReceiverListAdapter extends SortedPreferenceAdapter<TerminalInfo> {
    @Override
    protected ApiResponse<ListResult<TerminalInfo>> fetchData(Bundle params, int pageIndex, int pageSize) {
        final int stationId = StationManager.getSelectedId();
        // A null params bundle is replaced with an empty one so that the nested lookup still
        // works. Without "extra_params", the keyword stays null.
        Bundle bundle = params == null ? new Bundle() : params;
        Bundle bundleParams = bundle.getBundle("extra_params");
        String key = null;

        if (bundleParams != null) {
            key = bundleParams.getString("keyword");
        }

        return ServerApi.getTerminals(key, 2, stationId, pageIndex, pageSize);
    }
}
