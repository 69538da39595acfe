/*
 * Passes the reset outcome to the view if it is still held; PasswordResetTask posts it only for
 * non-null successful responses, so isSuccess() reports true here.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.network.ApiResponse;

final class PasswordResetSuccessTask implements Runnable {
    final PasswordResetTask task;
    final ApiResponse response;
    PasswordResetSuccessTask(PasswordResetTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override public final void run() {
        if (task.presenter.get() != null)
            task.presenter.get().onPasswordResetResult(response.isSuccess());
    }
}
