/*
 * Passes each click, debounced by ButterKnife's DebouncingOnClickListener, to
 * CategoryListActivity.onViewClicked with the clicked view, which picks the action from that view.
 */
package com.android.weighter.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CategoryListCleanClickListener extends DebouncingOnClickListener {
	final CategoryListActivity_ViewBinding binding;
	final CategoryListActivity activity;

	CategoryListCleanClickListener(CategoryListActivity_ViewBinding binding, CategoryListActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
