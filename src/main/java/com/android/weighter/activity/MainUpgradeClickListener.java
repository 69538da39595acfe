/*
 * Starts the upgrade download when the upgrade button is clicked: the dialog closes unless
 * updateModel is 2, a DownloadManager request is queued for updateFileUrl, and the resulting queue
 * id and target file go to the activity's downloadReceiver.
 */
package com.android.weighter.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.weighter.R;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.domain.UpgradeInfo;
import com.android.weighter.presenter.MainPresenter;

import java.io.File;

final class MainUpgradeClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainUpgradeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.upgradeInfo.updateModel != 2) {
			activity.upgradeDialog.dismiss();
		}
		UpgradeInfo info = activity.upgradeInfo;
		long queueId;
		// An empty URL queues nothing and hands the receiver id -1 instead of a real queue id.
		if (TextUtils.isEmpty(info.updateFileUrl)) {
			queueId = -1L;
		} else {
			File file = MainPresenter.getLocalFile(info.updateFileUrl);
			Log.e("downloader", "downloadApp: " + file);
			// The file is written to MainPresenter.getLocalFile for the URL, with a visible
			// notification titled with the app name, and may download over metered or roaming
			// networks.
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.updateFileUrl))
					.setTitle(AppContext.getContext().getString(R.string.app_name))
					.setDescription("正在下载...").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
					.setDestinationUri(Uri.fromFile(file)).setAllowedOverMetered(true).setAllowedOverRoaming(true);
			queueId = ((DownloadManager) AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE))
					.enqueue(request);
		}
		activity.downloadReceiver.setDownloadInfo(queueId,
				MainPresenter.getLocalFile(activity.upgradeInfo.updateFileUrl));
	}
}
