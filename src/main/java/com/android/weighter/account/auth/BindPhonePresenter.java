package com.android.weighter.account.auth;

import com.android.weighter.commonlib.util.ThreadUtil;

public final class BindPhonePresenter extends SendCodePresenter<BindPhoneView> {
    public BindPhonePresenter(BindPhoneView view) {
        super(view);
    }

    /**
     * Dropped while sending is set; sendCode on this presenter uses the same flag.
     */
    public final void bindPhone(String newPhone, String oldPhone, String smsCode) {
        if (sending) return;
        sending = true;
        if (get() != null)
            get().startLoading();
        ThreadUtil.execute(new BindPhoneTask(this, newPhone, oldPhone, smsCode));
    }
}
