/*
 * Reports a failed submission to the view as onSubmitDone(false), regardless of the response. It
 * is skipped when the presenter has no view.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;

final class SubmitFailTask implements Runnable {

    final SubmitTask task;
    final ApiResponse response;

    SubmitFailTask(SubmitTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().onSubmitDone(false);
        }
    }
}
