/*
 * Negative-button handler for SiteFragment's switch dialog that does nothing; the dismiss listener
 * then resets selectedStation.
 */
package com.android.weighter.fragment;

import android.content.DialogInterface;

final class SiteCancelListener implements DialogInterface.OnClickListener {
    final SiteFragment fragment;

    SiteCancelListener(SiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
