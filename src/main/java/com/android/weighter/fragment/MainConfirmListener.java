package com.android.weighter.fragment;

import android.content.DialogInterface;

import com.android.weighter.presenter.StationManager;

final class MainConfirmListener implements DialogInterface.OnClickListener {
    final MainFragment fragment;

    MainConfirmListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs before dismissal resets checkedStation. With no pick, nothing is committed and the
     * displayed site name stays.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (fragment.checkedStation != null) {
            fragment.currentStation = fragment.checkedStation;
            StationManager.select(fragment.currentStation);
            fragment.tvSiteName.setText(fragment.currentStation.name);
        }
    }
}
