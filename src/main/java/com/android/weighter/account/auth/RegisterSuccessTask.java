/*
 * Forwards a successful registration and its result code to the view if it is still held; the
 * response is never null here, because RegisterTask checks it first.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.network.ApiResponse;

final class RegisterSuccessTask implements Runnable {
    final RegisterTask task;
    final ApiResponse response;
    RegisterSuccessTask(RegisterTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override public final void run() {
        if (task.presenter.get() != null)
            task.presenter.get().onRegisterResult(response.isSuccess(), response.getResultCode());
    }
}
