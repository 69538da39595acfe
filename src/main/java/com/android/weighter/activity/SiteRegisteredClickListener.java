/*
 * Passes each debounced click to SiteRegisteredSucActivity.onViewClicked, which takes no view, so
 * every view bound to this listener runs the same action.
 */
package com.android.weighter.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SiteRegisteredClickListener extends DebouncingOnClickListener {
	final SiteRegisteredSucActivity_ViewBinding binding;
	final SiteRegisteredSucActivity activity;

	SiteRegisteredClickListener(SiteRegisteredSucActivity_ViewBinding binding, SiteRegisteredSucActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked();
	}
}
