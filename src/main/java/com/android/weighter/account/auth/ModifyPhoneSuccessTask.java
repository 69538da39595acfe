/*
 * Delivers an accepted phone change to the view through onModifyPhoneResult.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.network.ApiResponse;

final class ModifyPhoneSuccessTask implements Runnable {
    final ModifyPhoneTask task;
    final ApiResponse response;
    ModifyPhoneSuccessTask(ModifyPhoneTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    /**
     * The response is non-null and successful on this path.
     */
    @Override public final void run() {
        // Nothing is called once the view is gone; otherwise the view receives (true, 0), the code
        // every successful ApiResponse carries.
        if (task.presenter.get() != null)
            task.presenter.get().onModifyPhoneResult(response.isSuccess(), response.getResultCode());
    }
}
