/*
 * Records the tapped dialog row as MainFragment's checkedStation by looking up the same position
 * in its stations list.
 */
package com.android.weighter.fragment;

import android.content.DialogInterface;

final class MainItemSelectListener implements DialogInterface.OnClickListener {
    final MainFragment fragment;

    MainItemSelectListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A position at or beyond the list size leaves the previous pick in place.
        if (which < fragment.stations.size()) {
            fragment.checkedStation = fragment.stations.get(which);
        }
    }
}
