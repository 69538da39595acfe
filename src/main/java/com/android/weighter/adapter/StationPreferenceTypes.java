package com.android.weighter.adapter;

import com.android.weighter.R;
import com.android.weighter.commonlib.listener.ItemAdapter;
import com.android.weighter.domain.PreferenceBean;

/**
 * 站点列表适配类型
 */
final class StationPreferenceTypes implements ItemAdapter.ItemViewTypeResolver {
    @Override
    public final int getViewType(Object object, int position) {
        // Level 0 gives type 1 (header) and any other level gives type 2. bindItem depends on
        // these numbers.
        return ((PreferenceBean<?>) object).level == 0 ? 1 : 2;
    }

    @Override
    public final int getLayoutId(int viewType) {
        // Every type other than 1 gets the item layout.
        return viewType == 1
                ? R.layout.item_preference /*List Header*/
                : R.layout.item_subpreference; /*List Item*/
    }
}
