/*
 * Passes any non-null detail response to the view as its success flag, result message and body
 * cast to WeighInfo. An unsuccessful response also arrives here, with false. It is skipped when
 * there is no view.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.WeighInfo;

final class WeighDetailSuccessTask implements Runnable {

    final WeighDetailTask task;
    final ApiResponse response;

    WeighDetailSuccessTask(WeighDetailTask weighDetailTask, ApiResponse apiResponse) {
        this.task = weighDetailTask;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().onWeighDetailLoaded(this.response.isSuccess(), this.response.getResultMessage(), (WeighInfo) this.response.getBody());
        }
    }
}
