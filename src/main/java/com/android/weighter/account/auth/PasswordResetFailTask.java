/*
 * Reports a failed password reset to the view if it is still held; the response it is given may be
 * null when no response came back.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.network.ApiResponse;

final class PasswordResetFailTask implements Runnable {
    final PasswordResetTask task;
    final ApiResponse response;
    PasswordResetFailTask(PasswordResetTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override public final void run() {
        if (task.presenter.get() != null)
            task.presenter.get().onPasswordResetResult(false);
    }
}
