/*
 * Loads station details through StationFetchTask after telling the view onRefresh. While busy is
 * true, further load calls are ignored until StationDoneTask clears it.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public final class StationPresenter extends WeakViewHolder<StationView> {

    boolean busy = false;

    public StationPresenter(StationView view) {
        super(view);
    }

    public final void load(int stationId) {
        if (!this.busy) {
            this.busy = true;
            if (get() != null) {
                get().onRefresh();
            }
            ThreadUtil.execute(new StationFetchTask(this, stationId));
        }
    }
}
