/*
 * Base for presenters that request a validation code: sending is the single in-flight flag shared
 * with subclass actions, set by each call and cleared by the posted done tasks.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public class SendCodePresenter<T extends ValidateCodeView> extends WeakViewHolder<T> {
    protected boolean sending = false;
    public SendCodePresenter(T view) {
        super(view);
    }

    public final void sendCode(String phoneNum) {
        if (sending) return;
        // Set before the task starts, so a repeat tap during the request returns at once.
        sending = true;
        if (get() != null)
            get().showLoading();
        ThreadUtil.execute(new SendCodeTask(this, phoneNum));
    }
}
