/*
 * Closes the CommonDialog on a click and then hands the same click to the wrapped listener; a null
 * listener only closes.
 */
package com.android.weighter.commonlib.widget;

import android.view.View;
import android.view.View.OnClickListener;

final class DismissClickListener implements View.OnClickListener {

	final OnClickListener listener;

	final CommonDialog dialog;

	DismissClickListener(CommonDialog dialog, OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (listener != null) {
			listener.onClick(v);
		}
	}
}
