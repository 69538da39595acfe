/*
 * Passes upgrade info to the MainPresenter's view, reached through the FetchUpgradeTask that
 * posted it. FetchUpgradeTask posts this task only for non-null info with a nonzero updateModel.
 */
package com.android.weighter.presenter;

import com.android.weighter.domain.UpgradeInfo;

final class ShowUpgradeTask implements Runnable {

    final FetchUpgradeTask task;
    final UpgradeInfo info;

    ShowUpgradeTask(FetchUpgradeTask fetchUpgradeTask, UpgradeInfo upgradeInfo) {
        this.task = fetchUpgradeTask;
        this.info = upgradeInfo;
    }

    @Override
    public final void run() {
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().showUpgrade(this.info);
        }
    }
}
