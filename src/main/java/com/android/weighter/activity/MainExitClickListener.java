/*
 * Exits the whole process on click only when upgradeInfo.updateModel is 2; with any other value
 * the click does nothing.
 */
package com.android.weighter.activity;

import android.view.View;

final class MainExitClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainExitClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.upgradeInfo.updateModel == 2) {
			System.exit(0);
		}
	}
}
