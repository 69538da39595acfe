/*
 * Reports a failed code request to the view if it is still held, with the server's result code or
 * -100.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.network.ApiResponse;

final class SendCodeFailTask implements Runnable {
    final SendCodeTask task;
    final ApiResponse result;
    SendCodeFailTask(SendCodeTask task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override public final void run() {
        if (task.presenter.get() != null) {
            // -100 stands for a request that returned no response at all
            int code = result != null ? result.getResultCode() : -100;
            // The code object is null on this path, so the view must not rely on it after a
            // failure.
            task.presenter.get().onValidateCodeResult(false, code, null);
        }
    }
}
