/*
 * Ends a successful site edit: hides loading, refetches the station list through StationManager,
 * then closes the edit screen.
 */
package com.android.weighter.activity;

import com.android.weighter.presenter.StationManager;

final class SiteEditSuccessTask implements Runnable {
	final SiteEditTask task;

	SiteEditSuccessTask(SiteEditTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.hideLoading();
		StationManager.fetchStations();
		task.activity.finish();
	}
}
