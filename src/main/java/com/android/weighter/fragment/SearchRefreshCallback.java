/*
 * Load-more callback that passes SearchFragment's current queryParams to its searchAdapter's
 * loadMore.
 */
package com.android.weighter.fragment;

import com.android.weighter.commonlib.listener.LoadMoreCallback;

final class SearchRefreshCallback implements LoadMoreCallback {
    final SearchFragment fragment;

    SearchRefreshCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.searchAdapter.loadMore(fragment.queryParams);
    }
}
