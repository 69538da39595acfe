/*
 * Asks the BindSiteActivity adapter for its next page when more rows are requested; before the
 * adapter exists the request does nothing.
 */
package com.android.weighter.activity;

import com.android.weighter.commonlib.listener.LoadMoreCallback;

final class BindSiteRefreshListener implements LoadMoreCallback {
	final BindSiteActivity activity;

	BindSiteRefreshListener(BindSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		if(activity.adapter != null){
			activity.adapter.loadMore();
		}
	}
}
