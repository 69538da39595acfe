/*
 * Dismiss listener that BaseDialogFragment attaches to its loading dialog; each dismissal calls
 * the class's static onDialogDismissed hook, not a method on owner.
 */
package com.android.weighter.commonlib.base;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {

	final BaseDialogFragment owner;

	DialogDismissListener(BaseDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		BaseDialogFragment.onDialogDismissed();
	}
}
