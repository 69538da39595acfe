/*
 * Passes each debounced click to SearchActivity.onViewClicked with the clicked view, so the
 * activity picks the action from that view alone.
 */
package com.android.weighter.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SearchCleanClickListener extends DebouncingOnClickListener {
	final SearchActivity_ViewBinding binding;
	final SearchActivity activity;

	SearchCleanClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
