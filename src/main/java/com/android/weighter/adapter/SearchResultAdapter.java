/*
 * Lists search results, each with a name and a result count. The server is queried by a keyword
 * and a station id read from the nested "extra_params" bundle.
 */
package com.android.weighter.adapter;

import android.os.Bundle;

import com.android.weighter.R;
import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.listener.ItemViewHolder;
import com.android.weighter.commonlib.listener.PagedAdapter;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.SearchResult;
import com.android.weighter.net.ServerApi;

/**
 * 搜索结果列表
 */
public final class SearchResultAdapter extends PagedAdapter<SearchResult> {
    @Override
    protected void bindItem(ItemViewHolder holder, SearchResult item, int position) {
        // Null items leave the row as it was.
        if (item != null) {
            holder.setText(R.id.tv_search_result_name, item.showName);
            holder.setText(R.id.tv_search_result_num, item.count + "个结果");
        }
    }

    public SearchResultAdapter() {
        super(R.layout.item_search_result);
    }

    @Override
    protected ApiResponse<ListResult<SearchResult>> requestData(Bundle params, boolean refresh, int pageIndex, int
            pageSize) {
        // The station id stays -1 only when there are no extra params. When the bundle exists but lacks
        // "stationId", Bundle.getInt gives 0.
        int stationId = -1;
        // The keyword stays empty when there are no extra params, but it is null when the bundle
        // lacks "keyword".
        String key = "";
        if (params != null) {
            Bundle bundle = params.getBundle("extra_params");
            if (bundle != null) {
                key = bundle.getString("keyword");
                stationId = bundle.getInt("stationId");
            }
        }

        // Only the keyword and station id are sent; refresh, pageIndex and pageSize are not used
        // here.
        return ServerApi.searchRecords(key, stationId);
    }
}
