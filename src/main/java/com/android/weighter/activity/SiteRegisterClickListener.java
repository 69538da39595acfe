/*
 * Passes each click, debounced by ButterKnife's DebouncingOnClickListener, to
 * SiteRegisterActivity.onViewClicked with the clicked view, which picks the action from that view.
 */
package com.android.weighter.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SiteRegisterClickListener extends DebouncingOnClickListener {
	final SiteRegisterActivity_ViewBinding binding;
	final SiteRegisterActivity activity;

	SiteRegisterClickListener(SiteRegisterActivity_ViewBinding binding, SiteRegisterActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
