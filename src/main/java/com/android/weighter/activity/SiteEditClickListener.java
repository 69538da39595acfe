/*
 * Passes each debounced click to SiteEditActivity.onViewClicked, which takes no view, so every
 * view bound to this listener runs the same action.
 */
package com.android.weighter.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SiteEditClickListener extends DebouncingOnClickListener {
	final SiteEditActivity_ViewBinding binding;
	final SiteEditActivity activity;

	SiteEditClickListener(SiteEditActivity_ViewBinding binding, SiteEditActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked();
	}
}
