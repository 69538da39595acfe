/*
 * Does the network half of registration: it calls AccountApi.register, posts RegisterSuccessTask
 * only for a non-null successful response, and posts RegisterFailTask otherwise, a null response
 * included.
 */
package com.android.weighter.account.auth;

import com.android.weighter.account.net.AccountApi;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;

final class RegisterTask implements Runnable {
    final RegisterPresenter presenter;
    final String phone;
    final String password;
    final String code;
    final String name;
    RegisterTask(RegisterPresenter presenter, String phone, String password, String confirmCode, String userName) {
        this.presenter = presenter;
        this.phone = phone;
        this.password = password;
        this.code = confirmCode;
        this.name = userName;
    }

    @Override public final void run() {
        ApiResponse response = AccountApi.register(phone, password, code, name);
        // The test is written the other way round from the sibling tasks but picks the same cases.
        if (response != null && response.isSuccess()) {
            AppContext.post(new RegisterSuccessTask(this, response));
        } else {
            AppContext.post(new RegisterFailTask(this, response));
        }
        // The done task follows on both paths and resets sending, so the presenter accepts the
        // next call.
        AppContext.post(new RegisterDoneTask(this));
    }
}
