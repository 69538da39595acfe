package com.android.weighter.account.auth;

import com.android.weighter.commonlib.util.ThreadUtil;

public final class CodeLoginPresenter extends SendCodePresenter<CodeLoginView> {

    public CodeLoginPresenter(CodeLoginView view) {
        super(view);
    }

    /**
     * Dropped while sending is set. The flag is shared with sendCode on the same presenter.
     */
    public final void loginWithCode(String phoneNumber, String codeValue, String verifyToken) {
        if (sending) return;
        sending = true;
        if (get() != null)
            get().startLoading();
        ThreadUtil.execute(new CodeLoginTask(this, phoneNumber, codeValue, verifyToken));
    }
}
