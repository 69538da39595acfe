/*
 * Gives the view the response's success flag, result code and body. RegisterTask posts this task
 * only for a successful response with a non-null body, so the cast station is present. It is
 * skipped when there is no view.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.StationInfo;

final class RegisterSuccessTask implements Runnable {

    final RegisterTask task;
    final ApiResponse response;

    RegisterSuccessTask(RegisterTask registerTask, ApiResponse apiResponse) {
        this.task = registerTask;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().onRegisterDone(this.response.isSuccess(), this.response.getResultCode(), (StationInfo) this.response.getBody());
        }
    }
}
