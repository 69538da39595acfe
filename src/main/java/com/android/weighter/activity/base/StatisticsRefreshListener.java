/*
 * Load-more callback for the statistics list: requests the next page with the activity's current
 * queryParams, skipping the call when the adapter is null.
 */
package com.android.weighter.activity.base;

import com.android.weighter.commonlib.listener.LoadMoreCallback;

final class StatisticsRefreshListener implements LoadMoreCallback {
  final BaseStatisticsListActivity activity;

  StatisticsRefreshListener(BaseStatisticsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoadMore() {
    if (activity.statisticsAdapter != null) {
      activity.statisticsAdapter.loadMore(activity.queryParams);
    }
  }
}
