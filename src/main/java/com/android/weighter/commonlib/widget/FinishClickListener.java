/*
 * Finishes the Activity behind the header's context on a click; when that context is not an
 * Activity, the click does nothing.
 */
package com.android.weighter.commonlib.widget;

import android.app.Activity;
import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	final HeaderLayout header;

	FinishClickListener(HeaderLayout headerLayout) {
		this.header = headerLayout;
	}

	@Override
	public void onClick(View v) {
		if (header.getContext() instanceof Activity) {
			((Activity) header.getContext()).finish();
		}
	}
}
