/*
 * Starts a login by showing the loading cue on the weakly held view and handing a LoginTask to
 * ThreadUtil.execute; that task posts the outcome back.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public final class LoginPresenter extends WeakViewHolder<LoginView> {
    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * There is no in-flight flag here, so each call starts a new LoginTask.
     */
    public final void login(String username, String password) {
        if (get() != null)
            get().showLoading();
        ThreadUtil.execute(new LoginTask(this, username, password));
    }
}
