/*
 * Fetches upgrade info and posts ShowUpgradeTask when there is an upgrade to show.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.app.SettingsStore;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.UpgradeInfo;
import com.android.weighter.net.ServerApi;

final class FetchUpgradeTask implements Runnable {
    final MainPresenter presenter;

    FetchUpgradeTask(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void run() {
        ApiResponse<UpgradeInfo> fetchUpgradeInfo = ServerApi.fetchUpgradeInfo();
        if (fetchUpgradeInfo != null && fetchUpgradeInfo.isSuccess()) {
            // The fetch time is saved only after a successful response. A failed fetch leaves the
            // old time in place, so checkUpgrade tries again on its next call.
            SettingsStore.getInstance().setFetchUpgradeTime(System.currentTimeMillis());
            UpgradeInfo upgradeInfo = fetchUpgradeInfo.getBody();
            // A null body or an updateModel of 0 shows nothing, even though the fetch time was
            // already saved.
            if (upgradeInfo != null && upgradeInfo.updateModel != 0) {
                AppContext.post(new ShowUpgradeTask(this, upgradeInfo));
            }
        }
    }
}
