/*
 * Runnable that reports to the presenter's view, if it still exists, the first station with status
 * 0 in the response's list, along with the response's success flag. The success flag comes
 * straight from the response, so a successful call can still report a null station.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.StationInfo;

import java.util.Iterator;

final class SiteSuccessTask implements Runnable {
    final SiteFetchTask task;
    final ApiResponse result;

    SiteSuccessTask(SiteFetchTask task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        if (task.presenter.get() != null) {
            // A null body leaves listResult null, and the view then gets a null station.
            ListResult listResult = result.getBody() != null ? (ListResult) result.getBody() : null;
            StationInfo station = null;
            if (listResult != null) {
                if (listResult.list != null) {
                    Iterator it = listResult.list.iterator();
                    while (it.hasNext()) {
                        StationInfo st = (StationInfo) it.next();
                        // Null entries are skipped. Example: for statuses [1, 0, 0], the second
                        // entry is chosen and the loop stops.
                        if (st != null && st.status == 0) {
                            station = st;
                            break;
                        }
                    }
                }
                // An empty or null list, or one with no status-0 entry, leaves station null here.
                task.presenter.get().onUnusedStationLoaded(result.isSuccess(), station);
                return;
            }
            task.presenter.get().onUnusedStationLoaded(result.isSuccess(), station);
        }
    }
}
