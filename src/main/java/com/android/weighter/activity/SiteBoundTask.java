/*
 * Ends a site edit rejected with code 1008001: hides loading and toasts that the site is already
 * bound.
 */
package com.android.weighter.activity;

import com.android.weighter.commonlib.util.ToastUtil;

final class SiteBoundTask implements Runnable {
	final SiteEditTask task;

	SiteBoundTask(SiteEditTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.hideLoading();
		ToastUtil.show("该站点已被绑定");
	}
}
