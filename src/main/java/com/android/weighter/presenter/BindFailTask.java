/*
 * Reports a failed bind to the view as onBindDone(false), whatever the response holds. Nothing
 * happens when the presenter has no view.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;

final class BindFailTask implements Runnable {

    final BindTask task;
    final ApiResponse response;

    BindFailTask(BindTask task, ApiResponse apiResponse) {
        this.task = task;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().onBindDone(false);
        }
    }
}
