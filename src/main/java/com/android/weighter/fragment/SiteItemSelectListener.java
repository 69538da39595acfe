/*
 * Stores the tapped switch-dialog row as SiteFragment's selectedStation, matched by position
 * because buildSiteDialog fills both lists in the same order; out-of-range positions are ignored.
 */
package com.android.weighter.fragment;

import android.content.DialogInterface;

final class SiteItemSelectListener implements DialogInterface.OnClickListener {
    final SiteFragment fragment;

    SiteItemSelectListener(SiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < fragment.stations.size()) {
            fragment.selectedStation = fragment.stations.get(which);
        }
    }
}
