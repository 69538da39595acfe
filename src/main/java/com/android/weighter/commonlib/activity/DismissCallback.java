/*
 * Dismiss listener that BaseActivity installs on its loading dialog; each dismissal calls the
 * static BaseActivity.onLoadingDismissed hook.
 */
package com.android.weighter.commonlib.activity;

import android.content.DialogInterface;

final class DismissCallback implements DialogInterface.OnDismissListener {
    final BaseActivity activity;

    DismissCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        BaseActivity.onLoadingDismissed();
    }
}
