/*
 * When the dialog is dismissed, copies MainFragment's currentStation back into checkedStation, so
 * a pick that was never confirmed is dropped.
 */
package com.android.weighter.fragment;

import android.content.DialogInterface;

final class MainDismissListener implements DialogInterface.OnDismissListener {
    final MainFragment fragment;

    MainDismissListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.checkedStation = fragment.currentStation;

    }
}
