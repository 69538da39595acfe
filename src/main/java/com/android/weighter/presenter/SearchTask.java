/*
 * Performs a statistics query and reports the result through posted tasks. A successful response
 * goes to ShowSearchTotalsTask, and anything else goes to SearchEmptyTask. The finally block posts
 * SearchDoneTask last on every path, including after an exception, so SearchPresenter's busy flag
 * is cleared.
 */
package com.android.weighter.presenter;

import android.os.Bundle;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.WeightStatisticsInfo;
import com.android.weighter.net.ServerApi;

final class SearchTask implements Runnable {

    /**
     * Search parameters are captured at construction and passed unchanged to the query. The bundle
     * may be null, which is what SearchPresenter.load passes.
     */
    final SearchPresenter presenter;
    final Bundle bundle;
    final int type;
    final String keyword;
    final int stationId;
    final String startDate;
    final String endDate;
    final int limitTimeType;

    SearchTask(SearchPresenter searchPresenter, Bundle bundle, int weighType, String keyword, int stationId, String startDate, String endDate, int limitTimeType) {
        this.presenter = searchPresenter;
        this.bundle = bundle;
        this.type = weighType;
        this.keyword = keyword;
        this.stationId = stationId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.limitTimeType = limitTimeType;
    }

    @Override
    public final void run() {
        ApiResponse<ListResult<WeightStatisticsInfo>> queryWeightStatisticsWithBundle;
        // An exception from the request is printed and shown to the view as no statistics.
        try {
            queryWeightStatisticsWithBundle = ServerApi.queryWeightStatisticsWithBundle(this.bundle, this.type, this.keyword, this.stationId, this.startDate, this.endDate, this.limitTimeType, 1, 1);
            // A null response and an unsuccessful one both go to SearchEmptyTask.
            if (queryWeightStatisticsWithBundle == null || !queryWeightStatisticsWithBundle.isSuccess()) {
                AppContext.post(new SearchEmptyTask(this, queryWeightStatisticsWithBundle));
            } else {
                AppContext.post(new ShowSearchTotalsTask(this, queryWeightStatisticsWithBundle));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            AppContext.post(new SearchEmptyTask(this, null));
        } finally {
            // Runs after either the try path or the catch path, so it is queued after whichever
            // result task was posted.
            AppContext.post(new SearchDoneTask(this));
        }
    }
}
