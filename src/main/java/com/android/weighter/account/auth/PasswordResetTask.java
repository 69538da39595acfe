package com.android.weighter.account.auth;

import com.android.weighter.account.net.AccountApi;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;

final class PasswordResetTask implements Runnable {
    final PasswordResetPresenter presenter;
    final String phoneNum;
    PasswordResetTask(PasswordResetPresenter presenter, String phoneNum) {
        this.presenter = presenter;
        this.phoneNum = phoneNum;
    }

    /**
     * Null or unsuccessful responses post the fail task. On success, user info is fetched first.
     * The done task is posted after either branch.
     */
    @Override public final void run() {
        ApiResponse response = AccountApi.modifyNickname(phoneNum);
        if (response == null || !response.isSuccess()) {
            AppContext.post(new PasswordResetFailTask(this, response));
        } else {
            AccountApi.fetchUserInfo();
            AppContext.post(new PasswordResetSuccessTask(this, response));
        }
        AppContext.post(new PasswordResetDoneTask(this));
    }
}
