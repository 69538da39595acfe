/*
 * Wraps a caller's view-type resolver so a PagedAdapter can show its end-of-list footer row. The
 * footer position is read from the adapter's PageState on every call, so it follows the updates
 * handleResult makes.
 */
package com.android.weighter.commonlib.listener;

import com.android.weighter.commonlib.R;

final class FooterDecoratedResolver implements ItemAdapter.ItemViewTypeResolver {
    final PagedAdapter adapter;
    final ItemAdapter.ItemViewTypeResolver delegate;

    FooterDecoratedResolver(PagedAdapter adapter, ItemAdapter.ItemViewTypeResolver delegate) {
        this.adapter = adapter;
        this.delegate = delegate;
    }

    // -10000 is the footer view type
    @Override
    public final int getViewType(Object item, int position) {
        // The footer row's item is the null placeholder PagedAdapter appends; every other
        // position, and all positions while footerPosition is -1, go to the delegate, which must
        // not use -10000 for its own rows.
        return adapter.pageState.getFooterPosition() >= 0 && position == adapter.pageState.getFooterPosition()
                ? -10000 : delegate.getViewType(item, position);
    }

    @Override
    public final int getLayoutId(int viewType) {
        return viewType == -10000 ? R.layout.view_footview : delegate.getLayoutId(viewType);
    }
}
