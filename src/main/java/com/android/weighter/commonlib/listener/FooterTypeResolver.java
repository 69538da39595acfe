/*
 * Resolver for PagedAdapters with a single row layout: every position is view type 0 except the
 * footer position recorded in the adapter's PageState.
 */
package com.android.weighter.commonlib.listener;

import com.android.weighter.commonlib.R;

final class FooterTypeResolver implements ItemAdapter.ItemViewTypeResolver {
    final PagedAdapter adapter;
    final int layoutId;

    FooterTypeResolver(PagedAdapter adapter, int layoutId) {
        this.adapter = adapter;
        this.layoutId = layoutId;
    }

    // -10000 is the footer view type
    @Override
    public final int getViewType(Object item, int position) {
        return adapter.pageState.getFooterPosition() >= 0 && position == adapter.pageState.getFooterPosition()
                ? -10000 : 0;
    }

    @Override
    public final int getLayoutId(int viewType) {
        // Any view type other than the footer's maps to the row layout given at construction.
        return viewType == -10000 ? R.layout.view_footview : layoutId;
    }
}
