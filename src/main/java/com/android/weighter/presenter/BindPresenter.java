/*
 * Starts a station bind by handing a BindTask to ThreadUtil.execute, and tells the view onRefresh
 * first when one is present.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public final class BindPresenter extends WeakViewHolder<StationBindView> {

    /**
     * Set only by bind. While it is true, bind returns without doing anything, until BindDoneTask
     * resets it.
     */
    boolean busy = false;

    public BindPresenter(StationBindView view) {
        super(view);
    }

    public final void bind(String stationCode, int action) {
        if (!this.busy) {
            this.busy = true;
            if (get() != null) {
                get().onRefresh();
            }
            ThreadUtil.execute(new BindTask(this, stationCode, action));
        }
    }
}
