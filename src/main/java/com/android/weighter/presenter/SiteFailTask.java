/*
 * Runnable that tells the view held by the task's presenter, if it still exists, that no unused
 * station was loaded, passing false and a null station. The stored response is never read.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;

final class SiteFailTask implements Runnable {
    final SiteFetchTask task;
    final ApiResponse result;

    SiteFailTask(SiteFetchTask task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        if (task.presenter.get() != null) {
            task.presenter.get().onUnusedStationLoaded(false, null);
        }
    }
}
