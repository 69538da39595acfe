/*
 * Adds registration to the code-sending presenter: while the shared sending flag is set it drops
 * the call, otherwise it shows loading and starts RegisterTask with phone, password, code and user
 * name.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.util.ThreadUtil;

public final class RegisterPresenter extends SendCodePresenter<RegisterView> {
    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    public final void register(String phoneNumber, String password, String confirmCode, String userName) {
        if (sending) return;
        sending = true;
        if (get() != null)
            get().startLoading();
        ThreadUtil.execute(new RegisterTask(this, phoneNumber, password, confirmCode, userName));
    }
}
