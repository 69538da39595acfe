/*
 * Runs weight statistics searches through ThreadUtil.execute without calling onRefresh on the
 * view. Calls made while a search is in progress are dropped.
 */
package com.android.weighter.presenter;

import android.os.Bundle;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.DateUtil;
import com.android.weighter.commonlib.util.ThreadUtil;

import java.util.Date;

public final class SearchPresenter extends WeakViewHolder<SearchTotalsView> {

    boolean busy = false;

    public SearchPresenter(SearchTotalsView view) {
        super(view);
    }

    public final void search(Bundle bundle, int weighType, String keyword, String startDate, String endDate, int limitTimeType, int stationId) {
        if (!this.busy) {
            this.busy = true;
            // SearchTask takes stationId before the dates, so the arguments are reordered here.
            ThreadUtil.execute(new SearchTask(this, bundle, weighType, keyword, stationId, startDate, endDate, limitTimeType));
        }
    }

    public final void load(int stationId) {
        // Searches today only. The same formatted date serves as start and end, with type 0, an
        // empty keyword, limit type 0 and no bundle.
        String now = DateUtil.formatDate(new Date());
        search(null, 0, "", now, now, 0, stationId);
    }
}
