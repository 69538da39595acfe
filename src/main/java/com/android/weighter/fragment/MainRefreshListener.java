/*
 * Pull-to-refresh handler for a ScrollView that only asks StationManager to fetch the station list
 * again; it touches neither the refresh view nor the fragment it holds.
 */
package com.android.weighter.fragment;

import android.widget.ScrollView;

import com.android.weighter.presenter.StationManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MainRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final MainFragment fragment;

    MainRefreshListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        StationManager.fetchStations();
    }
}
