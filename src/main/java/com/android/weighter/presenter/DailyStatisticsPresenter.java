package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public final class DailyStatisticsPresenter extends WeakViewHolder<DailyStatisticsView> {

    boolean busy = false;

    public DailyStatisticsPresenter(DailyStatisticsView view) {
        super(view);
    }

    /**
     * Unlike the other presenters, no onRefresh is sent before querying. Calls made while busy are
     * dropped.
     */
    public final void load(int userType, String userId, int weighType, String imgName, String realName, int siteId) {
        if (!this.busy) {
            this.busy = true;
            ThreadUtil.execute(new QueryDailyTask(this, userType, userId, weighType, imgName, realName, siteId));
        }
    }
}
