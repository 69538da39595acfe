/*
 * On any dismissal of the switch dialog, resets SiteFragment's selectedStation to currentStation,
 * so a pick that was not confirmed is discarded.
 */
package com.android.weighter.fragment;

import android.content.DialogInterface;

final class SiteDismissListener implements DialogInterface.OnDismissListener {
    final SiteFragment fragment;

    SiteDismissListener(SiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.selectedStation = fragment.currentStation;
    }
}
