/*
 * Ends a failed site edit: hides the loading view and shows an edit-failed toast.
 */
package com.android.weighter.activity;

import com.android.weighter.commonlib.util.ToastUtil;

final class SiteEditFailTask implements Runnable {
	final SiteEditTask task;

	SiteEditFailTask(SiteEditTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.hideLoading();
		ToastUtil.show("修改失败");
	}
}
