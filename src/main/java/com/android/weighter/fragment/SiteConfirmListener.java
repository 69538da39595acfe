/*
 * Positive-button handler for the switch dialog that commits SiteFragment's selectedStation as
 * currentStation and passes it to StationManager.select; it runs before the dismiss listener
 * resets the pick.
 */
package com.android.weighter.fragment;

import android.content.DialogInterface;

import com.android.weighter.presenter.StationManager;

final class SiteConfirmListener implements DialogInterface.OnClickListener {
    final SiteFragment fragment;

    SiteConfirmListener(SiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.currentStation = fragment.selectedStation;
        StationManager.select(fragment.currentStation);
    }
}
