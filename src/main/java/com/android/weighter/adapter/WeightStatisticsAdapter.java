/*
 * Shows paged weighing-statistics cards for the selected station. The statistics type given at
 * construction is sent with every query and decides how each card's two header lines are filled.
 * requestData reads the time range, statistic value and time-limit type from the nested
 * "extra_params" bundle.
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
import com.android.weighter.domain.WeightStatisticsInfo;
import com.android.weighter.net.ServerApi;
import com.android.weighter.presenter.StationManager;

/**
 * 称重统计
 */
public final class WeightStatisticsAdapter extends PagedAdapter<WeightStatisticsInfo> {

    /**
     * 统计类型（1-5）
     */
    private int statType;

    @Override
    protected void bindItem(ItemViewHolder holder, WeightStatisticsInfo item, int position) {
        if (item != null) {
            // statType is fixed for each adapter, so every card takes the same branch. Types 1 to
            // 3 show statisticsName over goodsName.
            switch (statType) {
                case 1:
                case 2:
                    holder.setText(R.id.tv_order_number, item.statisticsName);
                    holder.setText(R.id.tv_product_info, item.goodsName);
                    break;
                case 3:
                    holder.setText(R.id.tv_order_number, item.statisticsName);
                    holder.setText(R.id.tv_product_info, item.goodsName);
                    break;
                // Type 4 puts goodsName in the first line and leaves the second line unset.
                case 4:
                    holder.setText(R.id.tv_order_number, item.goodsName);
                    break;
                case 5:
                    // Type 5 passes statisticsName through WeighInfo.wayToAppear before showing
                    // it.
                    holder.setText(R.id.tv_order_number, WeighInfo.wayToAppear(item.statisticsName));
                    holder.setText(R.id.tv_product_info, item.goodsName);
                    break;
                default:
                    break;
            }

            // These five totals are filled for every type, each formatted with the pattern "#.###"
            // and followed by a unit suffix.
            holder.setText(R.id.tv_weight, NumberFormatUtil.formatCount("#.###", item.Tnet) + "吨");
            holder.setText(R.id.tv_vehicle_count, NumberFormatUtil.formatCount("#.###", item.TcarNum) + "车");
            holder.setText(R.id.tv_total_deduct, "总扣重:" + NumberFormatUtil.formatCount("#.###", item.Tbundle) + "吨");
            holder.setText(R.id.tv_total_real_weight, "总实重:" + NumberFormatUtil.formatCount("#.###", item.Tactual) +
                    "吨");
            holder.setText(R.id.tv_amount_receivable, NumberFormatUtil.formatCount("#.###", item.Tsum) + "元");
        }
    }

    public WeightStatisticsAdapter(int statType) {
        super(R.layout.item_statistics_card);

        this.statType = statType;
    }

    @Override
    protected ApiResponse<ListResult<WeightStatisticsInfo>> requestData(Bundle params, boolean refresh, int
            pageIndex, int pageSize) {
        final int stationId = StationManager.getSelectedId();

        // Missing params and a missing "extra_params" bundle both fall back to an empty Bundle.
        // Absent strings then come back null and limitTimeType comes back 0.
        Bundle real = params == null ? new Bundle() : params;
        Bundle bundle = real.getBundle("extra_params");
        if (bundle == null) {
            bundle = new Bundle();
        }

        String startTime = bundle.getString("startTime");
        String endTime = bundle.getString("endTime");
        String statistics = bundle.getString("statVal");
        int limitTimeType = bundle.getInt("limitTimeType");

        // Sends statType with the station, time range, statistic value and paging, so every page
        // is fetched for the same type.
        return ServerApi.queryWeightStatistics(statType, statistics, stationId, startTime, endTime, limitTimeType, pageIndex,
                pageSize);
    }
}
