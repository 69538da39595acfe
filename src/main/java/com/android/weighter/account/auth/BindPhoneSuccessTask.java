package com.android.weighter.account.auth;

import com.android.weighter.commonlib.network.ApiResponse;

final class BindPhoneSuccessTask implements Runnable {
    final BindPhoneTask task;
    final ApiResponse response;
    BindPhoneSuccessTask(BindPhoneTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    /**
     * The response is non-null and successful on this path.
     */
    @Override public final void run() {
        if (task.presenter.get() != null)
            task.presenter.get().onBindPhoneResult(response.isSuccess(), response.getResultCode());
    }
}
