/*
 * Pages through weighing slips from the server and binds each one to a card. A card shows the slip
 * number, weighing type, goods and car, and the actual, gross and tare weights in tonnes. It also
 * shows the supplier, the customer and the first weighing time. Query filters are read from the
 * "extra_params" bundle inside the request parameters and sent with the page index and size.
 */
package com.android.weighter.adapter;

import android.os.Bundle;

import com.android.weighter.R;
import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.listener.ItemViewHolder;
import com.android.weighter.commonlib.listener.PagedAdapter;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.commonlib.util.NumberFormatUtil;
import com.android.weighter.domain.WeighInfo;
import com.android.weighter.net.ServerApi;

/**
 * 磅单列表适配器
 */
public final class WeighInfoCardAdapter extends PagedAdapter<WeighInfo> {

    public WeighInfoCardAdapter() {
        super(R.layout.item_query_station_result_card);
    }

    @Override
    protected final void bindItem(ItemViewHolder holder, WeighInfo info, int position) {
        if (info != null) {
            holder.setText(R.id.tv_glide_no, info.glideNo);
            holder.setText(R.id.tv_weight_type, WeighInfo.wayToAppear(info.weightType));
            holder.setText(R.id.tv_vehicle_info,
                    info.goods + " " + info.carNo);
            // All three weights use the same "#.###" pattern and a "吨" suffix, so the values read
            // alike on the card.
            holder.setText(R.id.tv_actual,
                    NumberFormatUtil.formatCount("#.###", info.actual) + "吨");
            holder.setText(R.id.tv_sender, "供应商：" + info.sender);
            holder.setText(R.id.tv_receiver, "客户名：" + info.receiver);
            holder.setText(R.id.tv_gross,
                    "毛重：" + NumberFormatUtil.formatCount("#.###", info.gross) + "吨");
            holder.setText(R.id.tv_tare,
                    "皮重：" + NumberFormatUtil.formatCount("#.###", info.tare) + "吨");
            holder.setText(R.id.tv_create_time, info.firstTime);
        }
    }

    @Override
    protected final ApiResponse<ListResult<WeighInfo>> requestData(Bundle params, boolean append,
                                                             int pageIndex, int pageSize) {
        // When params is null, the empty outer bundle is used directly. A non-null params without
        // "extra_params" also ends up with an empty bundle, so later reads never meet a null
        // bundle.
        Bundle bundle = new Bundle();
        if (params != null) {
            bundle = params.getBundle("extra_params");
            if (bundle == null) {
                bundle = new Bundle();
            }
        }

        String stime = bundle.getString("startTime");
        String etime = bundle.getString("endTime");
        // A missing stationId reads as -1 and a missing limitTimeType as 0. Missing start or end
        // times are null.
        int stationId = bundle.getInt("stationId", -1);
        int limitTimeType = bundle.getInt("limitTimeType");// 查询类型

        // The whole bundle is forwarded as well, alongside the extracted values.
        return ServerApi.getWeighInfos(bundle, stationId, stime, etime, limitTimeType, pageIndex,
                pageSize);
    }
}
