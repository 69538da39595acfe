/*
 * Picks settings-list layouts: level-0 beans use the header layout (type 1), and all others use
 * the entry layout (type 2). Type 2 is also the fallback for unknown view types.
 */
package com.android.weighter.adapter;

import com.android.weighter.R;
import com.android.weighter.commonlib.listener.ItemAdapter;
import com.android.weighter.domain.PreferenceBean;

final class PreferenceTypeProvider implements ItemAdapter.ItemViewTypeResolver {
    @Override
    public int getViewType(Object item, int position) {
        // The cast expects every item to be a PreferenceBean.
        PreferenceBean bean = (PreferenceBean) item;
        return bean.level == 0 ? 1 : 2;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_preference;
            case 2:
            default:
                return R.layout.item_subpreference;
        }
    }
}
