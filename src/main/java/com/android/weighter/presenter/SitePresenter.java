package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public final class SitePresenter extends WeakViewHolder<UnusedStationView> {

    boolean busy = false;

    public SitePresenter(UnusedStationView view) {
        super(view);
    }

    /**
     * Calls made while busy are dropped. The view gets onRefresh before each fetch
     * starts.
     */
    public final void load() {
        if (!this.busy) {
            this.busy = true;
            if (get() != null) {
                get().onRefresh();
            }
            ThreadUtil.execute(new SiteFetchTask(this));
        }
    }
}
