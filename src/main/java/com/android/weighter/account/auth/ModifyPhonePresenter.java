/*
 * Adds a phone change to the code-sending presenter and shares its sending flag, so neither action
 * can start while the flag is set.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.util.ThreadUtil;

public final class ModifyPhonePresenter extends SendCodePresenter<ModifyPhoneView> {
    public ModifyPhonePresenter(ModifyPhoneView view) {
        super(view);
    }

    public final void modifyPhone(String newPhone, String oldPhone, String smsCode) {
        if (sending) return;
        sending = true;
        if (get() != null)
            get().startLoading();
        ThreadUtil.execute(new ModifyPhoneTask(this, newPhone, oldPhone, smsCode));
    }
}
