/*
 * Starts a nickname change only when none is pending: the requesting flag makes further calls
 * return until ModifyNicknameDoneTask clears it.
 */
package com.android.weighter.account.auth;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public final class ModifyNicknamePresenter extends WeakViewHolder<ModifyNicknameView> {
    /**
     * Set per request and cleared only by ModifyNicknameDoneTask.
     */
    boolean requesting = false;
    public ModifyNicknamePresenter(ModifyNicknameView view) {
        super(view);
    }

    public final void modifyNickname(String nickname) {
        if (requesting) return;
        // The flag is set before the view is touched and the task is started, so a second call
        // made meanwhile returns at once.
        requesting = true;
        if (get() != null)
            get().onReload();
        ThreadUtil.execute(new ModifyNicknameTask(this, nickname));
    }
}
