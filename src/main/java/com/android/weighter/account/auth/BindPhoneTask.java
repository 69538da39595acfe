package com.android.weighter.account.auth;

import com.android.weighter.account.net.AccountApi;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;

final class BindPhoneTask implements Runnable {
    final BindPhonePresenter presenter;
    final String phone;
    final String password;
    final String code;
    BindPhoneTask(BindPhonePresenter presenter, String phone, String oldPass, String code) {
        this.presenter = presenter;
        this.phone = phone;
        this.password = oldPass;
        this.code = code;
    }

    /**
     * Success requires a non-null response with isSuccess(). Otherwise BindPhoneFailTask is
     * posted. The done task is posted after either branch.
     */
    @Override public final void run() {
        ApiResponse response = AccountApi.modifyPhone(phone, code);
        if (response != null && response.isSuccess()) {
            AppContext.post(new BindPhoneSuccessTask(this, response));
        } else {
            AppContext.post(new BindPhoneFailTask(this, response));
        }
        AppContext.post(new BindPhoneDoneTask(this));
    }
}
