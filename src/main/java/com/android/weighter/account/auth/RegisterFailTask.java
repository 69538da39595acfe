/*
 * Reports a failed registration and its server result code to the view if it is still held.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.network.ApiResponse;

final class RegisterFailTask implements Runnable {
    final RegisterTask task;
    final ApiResponse response;
    RegisterFailTask(RegisterTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override public final void run() {
        if (task.presenter.get() != null) {
            // With no response at all, -100 is passed instead, the same value SendCodeFailTask
            // uses.
            int resultCode = response != null ? response.getResultCode() : -100;
            task.presenter.get().onRegisterResult(false, resultCode);
        }
    }
}
