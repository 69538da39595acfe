/*
 * Does the network half of a code request: it calls AccountApi.requestValidateCode for the phone,
 * posts the fail or success task, then posts SendCodeDoneTask on either path.
 */
package com.android.weighter.account.auth;

import com.android.weighter.account.domain.ValidateCode;
import com.android.weighter.account.net.AccountApi;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;

final class SendCodeTask implements Runnable {
    /**
     * Wildcard typed so one task serves every SendCodePresenter subclass, whatever its view type.
     */
    final SendCodePresenter<?> presenter;
    final String phone;
    SendCodeTask(SendCodePresenter<?> presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override public final void run() {
        ApiResponse<ValidateCode> response = AccountApi.requestValidateCode(phone);
        // Null counts as failure, so the success task can use the response directly.
        if (response == null || !response.isSuccess()) {
            AppContext.post(new SendCodeFailTask(this, response));
        } else {
            AppContext.post(new SendCodeSuccessTask(this, response));
        }
        AppContext.post(new SendCodeDoneTask(this));
    }
}
