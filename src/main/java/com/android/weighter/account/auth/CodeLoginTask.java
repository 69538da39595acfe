package com.android.weighter.account.auth;

import com.android.weighter.account.net.AccountApi;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;

final class CodeLoginTask implements Runnable {
    final CodeLoginPresenter presenter;
    final String phone;
    final String code;
    final String token;

    CodeLoginTask(CodeLoginPresenter presenter, String phone, String code, String token) {
        this.presenter = presenter;
        this.phone = phone;
        this.code = code;
        this.token = token;
    }

    /**
     * Any non-success, including null, posts the fail task. The done task is posted after either
     * branch, so sending clears last.
     */
    @Override public final void run() {
        ApiResponse response = AccountApi.resetPassword(phone, code, token);
        if (response == null || !response.isSuccess()) {
            AppContext.post(new CodeLoginFailTask(this, response));
        } else {
            AppContext.post(new CodeLoginSuccessTask(this, response));
        }
        AppContext.post(new CodeLoginDoneTask(this));
    }
}
