/*
 * Forwards a successful code request to the view if it is still held, with its result code and
 * ValidateCode body. SendCodeTask posts it only for non-null successful responses, so result is
 * never null here.
 */
package com.android.weighter.account.auth;

import com.android.weighter.account.domain.ValidateCode;
import com.android.weighter.commonlib.network.ApiResponse;

final class SendCodeSuccessTask implements Runnable{
    final SendCodeTask task;
    final ApiResponse<ValidateCode> result;
    SendCodeSuccessTask(SendCodeTask task, ApiResponse<ValidateCode> result) {
        this.task = task;
        this.result = result;
    }

    @Override public final void run() {
        if (task.presenter.get() != null)
            task.presenter.get().onValidateCodeResult(result.isSuccess(), result.getResultCode(), result.getBody());
    }
}
