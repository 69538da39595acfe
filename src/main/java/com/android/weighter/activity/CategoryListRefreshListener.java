/*
 * Loads the next category page with the shared searchArgs, so it uses the keyword last stored by
 * CategoryListSearchWatcher; activity.adapter must already be set.
 */
package com.android.weighter.activity;

import com.android.weighter.commonlib.listener.LoadMoreCallback;

final class CategoryListRefreshListener implements LoadMoreCallback {
	final CategoryListActivity activity;

	CategoryListRefreshListener(CategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.adapter.loadMore(activity.searchArgs);
	}
}
