/*
 * Maps a Dashboard row to a view type from its flag: "split" gives 1, "foot" gives 2 and anything
 * else gives 0. It also maps each type to the layout DashboardAdapter inflates.
 */
package com.android.weighter.adapter;

import com.android.weighter.R;
import com.android.weighter.commonlib.listener.ItemAdapter;
import com.android.weighter.domain.Dashboard;

final class DashboardTypeProvider implements ItemAdapter.ItemViewTypeResolver {
    @Override
    public int getViewType(Object item, int position) {
        if (item instanceof Dashboard) {
            Dashboard dashboard = (Dashboard) item;
            if ("split".equals(dashboard.flag)) {
                return 1;
            } else if ("foot".equals(dashboard.flag)) {
                return 2;
            } else {
                return 0;
            }
        } else {
            // Items that are not Dashboard objects, including null, fall back to the normal type
            // 0.
            return 0;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            // 正常数据项
            case 0:
                return R.layout.item_realtime_dashboard;
            // 分隔符
            case 1:
                return R.layout.item_weight_detail_split;
            // foot
            case 2:
                return R.layout.item_realtime_dashboard_foot;
            // 未知
            default:
                // Any other view type yields layout id 0.
                return 0;
        }
    }
}
