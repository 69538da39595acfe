/*
 * Runs one phone-change request for ModifyPhonePresenter and posts the outcome through
 * AppContext.post: a success or fail task for the view, then a done task that clears sending.
 */
package com.android.weighter.account.auth;

import com.android.weighter.account.net.AccountApi;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;

final class ModifyPhoneTask implements Runnable {
    final ModifyPhonePresenter presenter;
    final String phone;
    final String oldPhone;
    final String code;
    ModifyPhoneTask(ModifyPhonePresenter presenter, String phone, String oldPhone, String code) {
        this.presenter = presenter;
        this.phone = phone;
        this.oldPhone = oldPhone;
        this.code = code;
    }

    /**
     * Success requires a non-null response with isSuccess(). Otherwise ModifyPhoneFailTask is
     * posted. The done task is posted after either branch.
     */
    @Override public final void run() {
        ApiResponse response = AccountApi.modifyPhone(phone, code);
        if (response != null && response.isSuccess()) {
            AppContext.post(new ModifyPhoneSuccessTask(this, response));
        } else {
            AppContext.post(new ModifyPhoneFailTask(this, response));
        }
        // Without this post, sending would stay set and the presenter would drop every later
        // modifyPhone and sendCode call.
        AppContext.post(new ModifyPhoneDoneTask(this));
    }
}
