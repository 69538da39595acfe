/*
 * Reports a failed or unanswered nickname change to the presenter's view as onLoadFinished(false,
 * code), using the server's result code when a response exists.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.network.ApiResponse;

final class ModifyNicknameFailTask implements Runnable {
    final ModifyNicknameTask task;
    final ApiResponse response;
    ModifyNicknameFailTask(ModifyNicknameTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override public final void run() {
        // Nothing is called once the view is cleared or collected, but the done task still clears
        // requesting.
        if (task.presenter.get() != null) {
            // A missing response reports -100, matching the other fail tasks.
            int resultCode = response != null ? response.getResultCode() : -100;
            task.presenter.get().onLoadFinished(false, resultCode);
        }
    }
}
