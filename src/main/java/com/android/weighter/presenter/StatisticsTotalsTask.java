/*
 * Queries the weight statistics with the filters captured at construction and posts the result as
 * follow-up tasks through AppContext. A null or unsuccessful response goes to
 * StatisticsTotalsEmptyTask, and a successful one goes to ShowStatisticsTotalsTask. Each follow-up
 * task gets this task, along with the response where there is one.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.WeightStatisticsInfo;
import com.android.weighter.net.ServerApi;

final class StatisticsTotalsTask implements Runnable {

    final StatisticsTotalsPresenter presenter;
    final int type;
    final String keyword;
    final int stationId;
    final String startDate;
    final String endDate;
    final int limitTimeType;

    StatisticsTotalsTask(StatisticsTotalsPresenter presenter, int type, String keyword, int stationId, String startDate, String endDate, int limitTimeType) {
        this.presenter = presenter;
        this.type = type;
        this.keyword = keyword;
        this.stationId = stationId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.limitTimeType = limitTimeType;
    }

    @Override
    public final void run() {
        // The seven captured values are passed through unchanged, and the last two arguments are
        // always 1.
        ApiResponse<ListResult<WeightStatisticsInfo>> queryWeightStatistics = ServerApi.queryWeightStatistics(this.type, this.keyword, this.stationId, this.startDate, this.endDate, this.limitTimeType, 1, 1);
        // A null response and an unsuccessful one both go to StatisticsTotalsEmptyTask.
        if (queryWeightStatistics == null || !queryWeightStatistics.isSuccess()) {
            AppContext.post(new StatisticsTotalsEmptyTask(this, queryWeightStatistics));
        } else {
            AppContext.post(new ShowStatisticsTotalsTask(this, queryWeightStatistics));
        }
        // This is posted on every path, including a null response, and always after the result
        // task.
        AppContext.post(new StatisticsTotalsDoneTask(this));
    }
}
