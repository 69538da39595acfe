/*
 * Swipe-to-refresh handler that reloads SearchFragment from the start: the adapter loads its first
 * page with the current queryParams, then the presenter loads data for StationManager's selected
 * id.
 */
package com.android.weighter.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.android.weighter.presenter.StationManager;

final class SearchSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchFragment fragment;

    SearchSwipeRefreshListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.searchAdapter.loadFirstPage(fragment.queryParams);
        fragment.searchPresenter.load(StationManager.getSelectedId());
    }
}
