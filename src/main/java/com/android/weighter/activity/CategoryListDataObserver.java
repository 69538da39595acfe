/*
 * Keeps the pinyin index in step with the category list by reloading it from the list's titles.
 */
package com.android.weighter.activity;

import android.support.v7.widget.RecyclerView;

final class CategoryListDataObserver extends RecyclerView.AdapterDataObserver {
	final CategoryListActivity activity;

	CategoryListDataObserver(CategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		// Only onChanged is overridden, so item-range notifications such as notifyItemInserted
		// leave the index as it was.
		activity.pinyinAdapter.setItems(activity.adapter.getTitles());
	}
}
