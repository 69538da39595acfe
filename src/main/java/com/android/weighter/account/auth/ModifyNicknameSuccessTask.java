/*
 * Delivers a successful nickname change to the view, after ModifyNicknameTask has already called
 * fetchUserInfo.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.network.ApiResponse;

final class ModifyNicknameSuccessTask implements Runnable {
    final ModifyNicknameTask task;
    final ApiResponse response;
    ModifyNicknameSuccessTask(ModifyNicknameTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    /**
     * Reached only with a non-null successful response, whose code goes to onLoadFinished.
     */
    @Override public final void run() {
        // With a view present it receives (true, 0), because every successful ApiResponse carries
        // result code 0.
        if (task.presenter.get() != null)
            task.presenter.get().onLoadFinished(response.isSuccess(), response.getResultCode());
    }
}
