/*
 * Binds one station from the list through the activity's presenter when that station's row is
 * clicked.
 */
package com.android.weighter.activity;

import android.view.View;

import com.android.weighter.domain.StationInfo;

final class BindSiteItemClickListener implements View.OnClickListener {
	final BindSiteActivity activity;
	final StationInfo stationInfo;

	BindSiteItemClickListener(BindSiteActivity activity, StationInfo stationInfo) {
		this.activity = activity;
		this.stationInfo = stationInfo;
	}

	@Override
	public void onClick(View v) {
		// mapStatus 0 sends 1 and any other value sends 2, so mapStatus 3 also sends 2; the
		// station captured at construction is used.
		activity.presenter.bind(stationInfo.code,
				stationInfo.mapStatus == 0 ? 1 : 2);
	}
}
