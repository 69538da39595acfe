/*
 * Maps detail rows to view types and layouts: level 0 gives header type 1, and otherwise mode 1, 2
 * and 0 give types 2 (pair), 3 (image) and 4 (divider).
 */
package com.android.weighter.adapter;

import com.android.weighter.R;
import com.android.weighter.commonlib.listener.ItemAdapter.ItemViewTypeResolver;
import com.android.weighter.domain.PreferenceBean;

final class DetailItemTypes implements ItemViewTypeResolver {
    @Override public final int getViewType(Object item, int position) {
        if (item instanceof PreferenceBean) {
            PreferenceBean bean = (PreferenceBean) item;
            // Level is checked first, so a level-0 row is a header whatever its mode.
            if (bean.level == 0) return 1;
            if (bean.mode == 1) return 2;
            if (bean.mode == 2) return 3;
            if (bean.mode == 0) return 4;
        }
        // Anything else, a non-PreferenceBean item included, gets type 0, whose layout id is also
        // 0.
        return 0;
    }

    @Override public final int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.item_preference : viewType == 2 ? R.layout.item_weight_detail_pair :
            viewType == 3 ? R.layout.item_station_img : viewType == 4 ? R.layout.item_weight_detail_split :0;
    }
}
