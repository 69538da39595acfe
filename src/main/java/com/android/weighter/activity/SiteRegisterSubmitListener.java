/*
 * Collects the five registration fields and passes them, in form order, to the activity's
 * presenter.register when the submit view is clicked.
 */
package com.android.weighter.activity;

import android.view.View;

import com.android.weighter.commonlib.util.TextViewUtil;

final class SiteRegisterSubmitListener implements View.OnClickListener {
	final SiteRegisterActivity activity;

	SiteRegisterSubmitListener(SiteRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no presenter yet the click is ignored and no field is read.
		if (activity.presenter != null) {
			// Each field is read through getTextOrDefault with "" as its fallback.
			String siteName = TextViewUtil.getTextOrDefault(activity.etSiteName, "");
			String linkman = TextViewUtil.getTextOrDefault(activity.etLinkman, "");
			String contactWay = TextViewUtil.getTextOrDefault(activity.etContactWay, "");
			String siteAddress = TextViewUtil.getTextOrDefault(activity.etSiteAddress, "");
			String siteAuthcode = TextViewUtil.getTextOrDefault(activity.etSiteAuthcode, "");
			activity.presenter.register(siteName, linkman, contactWay, siteAddress, siteAuthcode);
		}
	}
}
