/*
 * Click handler with an empty body; a view given it becomes clickable, but a click on it does
 * nothing.
 */
package com.android.weighter.activity;

import android.view.View;

final class SiteRegisterEmptyClickListener implements View.OnClickListener {
	final SiteRegisterActivity activity;

	SiteRegisterEmptyClickListener(SiteRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
