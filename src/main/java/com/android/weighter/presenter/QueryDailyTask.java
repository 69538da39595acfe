package com.android.weighter.presenter;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.WeightStatisticsInfo;
import com.android.weighter.net.ServerApi;

final class QueryDailyTask implements Runnable {

    final DailyStatisticsPresenter presenter;
    final int type;
    final String keyword;
    final int pageSize;
    final String startDate;
    final String endDate;
    final int pageIndex;

    QueryDailyTask(DailyStatisticsPresenter presenter, int type, String keyword, int pageSize, String startDate, String endDate, int pageIndex) {
        this.presenter = presenter;
        this.type = type;
        this.keyword = keyword;
        this.pageSize = pageSize;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        // The last two query arguments are always fixed at 1.
        ApiResponse<ListResult<WeightStatisticsInfo>> queryWeightStatistics = ServerApi.queryWeightStatistics(this.type, this.keyword, this.pageSize, this.startDate, this.endDate, this.pageIndex, 1, 1);
        // A null response and an unsuccessful one both go to DailyEmptyTask.
        if (queryWeightStatistics == null || !queryWeightStatistics.isSuccess()) {
            AppContext.post(new DailyEmptyTask(this, queryWeightStatistics));
        } else {
            AppContext.post(new ShowDailyTask(this, queryWeightStatistics));
        }
        // This is posted last, so busy is cleared only after the result task is posted.
        AppContext.post(new DailyDoneTask(this));
    }
}
