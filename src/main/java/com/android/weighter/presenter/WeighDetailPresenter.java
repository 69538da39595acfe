/*
 * Loads a weigh record's detail through WeighDetailTask after telling the view onRefresh. It has
 * no busy flag, so every call starts a new task.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public final class WeighDetailPresenter extends WeakViewHolder<WeighDetailView> {

    public WeighDetailPresenter(WeighDetailView view) {
        super(view);
    }

    public final void load(long weighId, int stationId) {
        if (get() != null) {
            get().onRefresh();
        }
        ThreadUtil.execute(new WeighDetailTask(this, weighId, stationId));
    }
}
