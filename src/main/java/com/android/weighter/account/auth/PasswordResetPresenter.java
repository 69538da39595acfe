/*
 * Adds a password reset to the code-sending presenter; the shared sending flag blocks a reset
 * while a code request or an earlier reset is pending, until PasswordResetDoneTask clears it.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.util.ThreadUtil;

public final class PasswordResetPresenter extends SendCodePresenter<PasswordResetView> {

    public PasswordResetPresenter(PasswordResetView view) {
        super(view);
    }

    public final void resetPassword(String phone, String password, String validateCode) {
        if (sending) return;
        sending = true;
        if (get() != null)
            get().startLoading();
        ThreadUtil.execute(new PasswordResetTask(this, phone, password, validateCode));
    }
}
