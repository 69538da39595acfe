/*
 * Loads the next weigh-record page with the activity's shared params, so later pages keep the
 * filters of the first; activity.adapter must already be set.
 */
package com.android.weighter.activity;

import com.android.weighter.commonlib.listener.LoadMoreCallback;

final class WeightListRefreshListener implements LoadMoreCallback {
	final WeightListActivity activity;

	WeightListRefreshListener(WeightListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.adapter.loadMore(activity.params);
	}
}
