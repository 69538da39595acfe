package com.android.weighter.account.auth;

import com.android.weighter.commonlib.network.ApiResponse;

final class CodeLoginSuccessTask implements Runnable {
    final CodeLoginTask task;
    final ApiResponse response;
    CodeLoginSuccessTask(CodeLoginTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    /**
     * Reached only on success, so the view receives true.
     */
    @Override public final void run() {
        if (task.presenter.get() != null)
            task.presenter.get().onCodeLoginResult(response.isSuccess());
    }
}
