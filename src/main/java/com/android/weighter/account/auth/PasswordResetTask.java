/*
 * Does the network half of a password reset: it calls AccountApi.resetPassword with the phone, new
 * password and code, posts a fail or success task, then on either path posts PasswordResetDoneTask
 * to clear the presenter's sending flag.
 */
package com.android.weighter.account.auth;

import com.android.weighter.account.net.AccountApi;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;

final class PasswordResetTask implements Runnable {
    final PasswordResetPresenter presenter;
    final String phone;
    final String password;
    final String code;

    PasswordResetTask(PasswordResetPresenter presenter, String phone, String password, String code) {
        this.presenter = presenter;
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    @Override public final void run() {
        ApiResponse response = AccountApi.resetPassword(phone, password, code);
        // Null responses take the fail path, so the success task can call the response's methods
        // without a null check.
        if (response == null || !response.isSuccess()) {
            AppContext.post(new PasswordResetFailTask(this, response));
        } else {
            AppContext.post(new PasswordResetSuccessTask(this, response));
        }
        AppContext.post(new PasswordResetDoneTask(this));
    }
}
