package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public final class SitePresenter extends WeakViewHolder<StationSelectView> {

    boolean busy = false;

    public SitePresenter(StationSelectView view) {
        super(view);
    }

    /**
     * Calls made while busy are dropped. The view is told there are no stations before each fetch
     * starts.
     */
    public final void load() {
        if (!this.busy) {
            this.busy = true;
            if (get() != null) {
                get().onStationsEmpty();
            }
            ThreadUtil.execute(new SiteFetchTask(this));
        }
    }
}
