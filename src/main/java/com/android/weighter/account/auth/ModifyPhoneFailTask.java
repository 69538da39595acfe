/*
 * Reports a rejected or unanswered phone change to the view through onModifyPhoneResult(false,
 * code).
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.network.ApiResponse;

final class ModifyPhoneFailTask implements Runnable {
    final ModifyPhoneTask task;
    final ApiResponse response;
    ModifyPhoneFailTask(ModifyPhoneTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override public final void run() {
        // A failed server reply passes its own result code; a 400 whose error body is not JSON
        // reports 400.
        if (task.presenter.get() != null) {
            // A missing response reports -100, matching the other fail tasks.
            int resultCode = response != null ? response.getResultCode() : -100;
            task.presenter.get().onModifyPhoneResult(false, resultCode);
        }
    }
}
