package com.android.weighter.account.auth;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public final class PasswordResetPresenter extends WeakViewHolder<PasswordResetView> {
    /**
     * Set per request and cleared only by PasswordResetDoneTask.
     */
    boolean requesting = false;
    public PasswordResetPresenter(PasswordResetView view) {
        super(view);
    }

    /**
     * Repeat calls are dropped until the current request's done task runs.
     */
    public final void requestReset(String phoneNum) {
        if (requesting) return;
        requesting = true;
        if (get() != null)
            get().onReload();
        ThreadUtil.execute(new PasswordResetTask(this, phoneNum));
    }
}
