/*
 * Passes the response's isSuccess() to onBindDone. BindTask posts this task only after that check
 * was true. It is skipped when the presenter has no view.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;

final class BindSuccessTask implements Runnable {

    final BindTask task;
    final ApiResponse response;

    BindSuccessTask(BindTask task, ApiResponse apiResponse) {
        this.task = task;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().onBindDone(this.response.isSuccess());
        }
    }
}
