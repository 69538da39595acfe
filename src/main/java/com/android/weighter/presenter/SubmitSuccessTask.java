/*
 * Reports a submission result by passing the response's isSuccess() to onSubmitDone. It is skipped
 * when the presenter has no view.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;

final class SubmitSuccessTask implements Runnable {

    final SubmitTask task;
    final ApiResponse response;

    SubmitSuccessTask(SubmitTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().onSubmitDone(this.response.isSuccess());
        }
    }
}
