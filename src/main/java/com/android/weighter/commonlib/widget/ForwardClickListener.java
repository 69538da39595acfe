/*
 * Hands a click to the wrapped listener when it is not null and never dismisses the dialog, so the
 * dialog stays open afterwards.
 */
package com.android.weighter.commonlib.widget;

import android.view.View;
import android.view.View.OnClickListener;

final class ForwardClickListener implements View.OnClickListener {

	final OnClickListener listener;

	final CommonDialog dialog;

	ForwardClickListener(CommonDialog dialog, OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}
	}
}
