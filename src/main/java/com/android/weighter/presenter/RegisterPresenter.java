package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public final class RegisterPresenter extends WeakViewHolder<WeighView> {

    boolean busy = false;

    public RegisterPresenter(WeighView view) {
        super(view);
    }

    /**
     * Repeat calls while busy are dropped. onRefresh is sent only when a new request actually
     * starts.
     */
    public final void register(String firstName, String mainName, String imgFile, String idCard, String deviceId) {
        if (!this.busy) {
            this.busy = true;
            if (get() != null) {
                get().onRefresh();
            }
            ThreadUtil.execute(new RegisterTask(this, firstName, mainName, imgFile, idCard, deviceId));
        }
    }
}
