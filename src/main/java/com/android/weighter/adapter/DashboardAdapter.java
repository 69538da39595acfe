/*
 * Shows a real-time status list of Dashboard rows on top of PagedAdapter, with
 * DashboardTypeProvider choosing each row's layout from its flag. setItems rebuilds an incoming
 * list into display order by dropping, keeping and inserting rows, then ends it with a footer row.
 * refresh instead builds a fixed sample list and passes it straight to the base class. bindItem
 * fills only normal rows.
 */
package com.android.weighter.adapter;

import android.view.View;

import com.android.weighter.R;
import com.android.weighter.commonlib.listener.ItemViewHolder;
import com.android.weighter.commonlib.listener.PagedAdapter;
import com.android.weighter.domain.Dashboard;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时数据列表适配器
 */
public final class DashboardAdapter extends PagedAdapter<Dashboard> {

    /**
     * The base binding runs first. Only type 0 rows, whose flag is neither "split" nor "foot",
     * then get their name and status filled; split and footer rows are left to the base class.
     */
    @Override
    protected void bindItem(ItemViewHolder holder, Dashboard item, int position) {
        super.bindItem(holder, item, position);

        int type = getItemViewType(position);
        if (type == 0) {
            holder.setText(R.id.tv_dashboard_name, item.name);

            // A flag ending in "#" switches the row to show its numeric code in the warning color
            // with the indicator hidden. Any other flag, including null, shows the status text and
            // an indicator icon.
            if (item.flag != null && item.flag.endsWith("#")) {
                holder.setVisibility(R.id.iv_dashboard_indicator, View.GONE);
                holder.setText(R.id.tv_dashboard_status, "" + item.code);
                holder.setTextColor(R.id.tv_dashboard_status, holder.getColor(R.color.textWarningColor));
            } else {
                holder.setTextColor(R.id.tv_dashboard_status, holder.getColor(R.color.textSubtitleColor));
                holder.setVisibility(R.id.iv_dashboard_indicator, View.VISIBLE);
                holder.setText(R.id.tv_dashboard_status, item.getStatus());
                // Status 0 picks the green indicator; any other value, including the negative
                // ones, picks red.
                holder.setImageRes(R.id.iv_dashboard_indicator, item.status == 0 ? R.drawable
                        .ic_indicator_green : R.drawable.ic_indicator_red);
            }
        }
    }

    public DashboardAdapter() {
        super(new DashboardTypeProvider());
    }

    @Override
    public void refresh() {
        List<Dashboard> data = new ArrayList<>();
        // Fixed names fill the list. The first two get status 0, index 2 gets -1, index 11 gets -2
        // and the rest get 1. No flag is set, so the type provider resolves every one of these
        // rows to type 0.
        String[] dummyData = new String[]{"门限状态", "震动报警", "Split", "1#识别仪", "2#识别仪", "控制柜", "人脸监控", "1#监控", "2#监控", "3#监控", "4#监控",
                "Foot"};
        Dashboard dashboard;
        for (int i = 0; i < dummyData.length; i++) {
            dashboard = new Dashboard();
            dashboard.name = dummyData[i];
            if (i < 2) {
                // 设备仪表状态
                dashboard.status = 0;
            } else if (i == 2) {
                // 分隔符
                dashboard.status = -1;
            } else if (i == 11) {
                // foot
                dashboard.status = -2;
            } else {
                dashboard.status = 1;
            }

            data.add(dashboard);
        }

        // Calls the base setItems directly, so this class's filtering and footer insertion are
        // skipped.
        super.setItems(data);
    }

    /**
     * Drops "display" rows, follows each "meter" row with a new split row and keeps all others in
     * order. For example [meter, display, X] becomes [meter, split, X, foot]. A null list reaches
     * the base class as an empty list with no footer.
     */
    @Override
    public void setItems(List<Dashboard> items) {
        List<Dashboard> filtered = new ArrayList<>();
        if (items != null) {
            for (Dashboard item : items) {
                if ("display".equals(item.flag)) {
                    // 跳过
                } else if ("meter".equals(item.flag)) {
                    filtered.add(item);
                    Dashboard split = new Dashboard();
                    split.flag = "split";
                    filtered.add(split);
                } else {
                    filtered.add(item);
                }
            }

            Dashboard foot = new Dashboard();
            foot.flag = "foot";
            filtered.add(foot);
        }

        super.setItems(filtered);
    }
}
