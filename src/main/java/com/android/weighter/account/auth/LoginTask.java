/*
 * Does the network half of login: it calls AccountApi.login with the phone and password, then
 * posts LoginFailTask or LoginSuccessTask through AppContext.post, depending on the response.
 */
package com.android.weighter.account.auth;

import com.android.weighter.account.domain.UserInfo;
import com.android.weighter.account.net.AccountApi;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;

final class LoginTask implements Runnable{
    final LoginPresenter presenter;
    final String phone;
    final String password;

    LoginTask(LoginPresenter presenter, String username, String password) {
        this.presenter = presenter;
        this.phone = username;
        this.password = password;
    }

    @Override public final void run() {
        ApiResponse<UserInfo> response = AccountApi.login(phone, password);
        // A null response counts as failure, the same as an unsuccessful one.
        if (response == null || !response.isSuccess()) {
            AppContext.post(new LoginFailTask(this));
        } else {
            // User info is fetched on this same thread before the success task is posted.
            AccountApi.fetchUserInfo();
            AppContext.post(new LoginSuccessTask(this, response));
        }
    }
}
