/*
 * Starts a StatisticsTotalsTask with the given filters through ThreadUtil.execute, without calling
 * onRefresh on the view.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

public final class StatisticsTotalsPresenter extends WeakViewHolder<StatisticsTotalsView> {

    /**
     * Set by load. While it is true, further load calls return without starting a task.
     */
    boolean busy = false;

    public StatisticsTotalsPresenter(StatisticsTotalsView view) {
        super(view);
    }

    public final void load(int statType, String statVal, int stationId, String startTime, String endTime, int limitTimeType) {
        if (!this.busy) {
            this.busy = true;
            ThreadUtil.execute(new StatisticsTotalsTask(this, statType, statVal, stationId, startTime, endTime, limitTimeType));
        }
    }
}
