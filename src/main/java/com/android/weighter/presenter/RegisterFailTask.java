/*
 * Reports a failed registration to the view, always with success set to false.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.StationInfo;

final class RegisterFailTask implements Runnable {

    final RegisterTask task;
    final ApiResponse response;

    RegisterFailTask(RegisterTask registerTask, ApiResponse apiResponse) {
        this.task = registerTask;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        if (this.task.presenter.get() != null) {
            boolean success = false;
            // The view gets -100 and a null station only when no response came back at all.
            // Otherwise it gets the response's own result code and body, and that body may be
            // non-null.
            int code = -100;
            StationInfo stationInfo = null;
            if (this.response != null) {
                code = this.response.getResultCode();
                stationInfo = (StationInfo) this.response.getBody();
            }
            this.task.presenter.get().onRegisterDone(success, code, stationInfo);
        }
    }
}
