/*
 * Passes each debounced click to BindSiteActivity.onViewClicked with the clicked view, so this
 * listener and any other sharing that method are told apart only by the view.
 */
package com.android.weighter.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BindSiteQrcodeClickListener extends DebouncingOnClickListener {
	final BindSiteActivity_ViewBinding binding;
	final BindSiteActivity activity;

	BindSiteQrcodeClickListener(BindSiteActivity_ViewBinding binding, BindSiteActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
