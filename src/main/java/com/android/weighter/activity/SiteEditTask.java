/*
 * Sends a site edit for the activity's stationId with the four entered values and routes the reply
 * to one of three result tasks posted through AppContext.post. ServerApi.updateStation is called
 * directly inside run, and all screen changes happen only in the posted tasks.
 */
package com.android.weighter.activity;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.net.ServerApi;

final class SiteEditTask implements Runnable {
	final SiteEditActivity activity;
	final String siteName;
	final String linkman;
	final String contactWay;
	final String address;

	SiteEditTask(SiteEditActivity activity, String siteName, String linkman, String contactWay, String address) {
		this.activity = activity;
		this.siteName = siteName;
		this.linkman = linkman;
		this.contactWay = contactWay;
		this.address = address;
	}

	@Override
	public void run() {
		ApiResponse<StationInfo> response = ServerApi.updateStation(
				activity.stationId, siteName, linkman, contactWay, address);
		// A null response, such as a failed connection, counts as a failed edit.
		if (response != null) {
			// Success needs both isSuccess and a body; a success with a null body falls through to
			// the code check and, unless the code is 1008001, reaches the failure task.
			if (response.isSuccess() && response.getBody() != null) {
				AppContext.post(new SiteEditSuccessTask(this));
			} else if (response.getResultCode() == 1008001) {
				AppContext.post(new SiteBoundTask(this));
			} else {
				AppContext.post(new SiteEditFailTask(this));
			}
		} else {
			AppContext.post(new SiteEditFailTask(this));
		}
	}
}
