/*
 * Starts station registration by handing a RegisterTask to ThreadUtil.execute, after telling the
 * view onRefresh.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public final class RegisterPresenter extends WeakViewHolder<StationRegisterView> {

    /**
     * While it is true, register returns without doing anything. RegisterDoneTask resets it after
     * RegisterTask posts its result.
     */
    boolean busy = false;

    public RegisterPresenter(StationRegisterView view) {
        super(view);
    }

    public final void register(String stationName, String contacter, String contacterPhone, String address, String authCode) {
        if (!this.busy) {
            this.busy = true;
            if (get() != null) {
                get().onRefresh();
            }
            ThreadUtil.execute(new RegisterTask(this, stationName, contacter, contacterPhone, address, authCode));
        }
    }
}
