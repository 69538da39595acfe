package com.android.weighter.presenter;

import android.os.Bundle;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.WeightStatisticsInfo;
import com.android.weighter.net.ServerApi;

final class SearchTask implements Runnable {

    final SearchPresenter presenter;
    final Bundle bundle;
    final int type;
    final String keyword;
    final int pageSize;
    final String startDate;
    final String endDate;
    final int pageIndex;

    SearchTask(SearchPresenter searchPresenter, Bundle bundle, int weighType, String keyword, int pageSize, String startDate, String endDate, int pageIndex) {
        this.presenter = searchPresenter;
        this.bundle = bundle;
        this.type = weighType;
        this.keyword = keyword;
        this.pageSize = pageSize;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        ApiResponse<ListResult<WeightStatisticsInfo>> queryWeightStatisticsWithBundle;
        // An exception from the request is printed and shown to the view as no statistics.
        try {
            queryWeightStatisticsWithBundle = ServerApi.queryWeightStatisticsWithBundle(this.bundle, this.type, this.keyword, this.pageSize, this.startDate, this.endDate, this.pageIndex, 1, 1);
            // A null response and an unsuccessful one both go to MonthlyEmptyTask.
            if (queryWeightStatisticsWithBundle == null || !queryWeightStatisticsWithBundle.isSuccess()) {
                AppContext.post(new MonthlyEmptyTask(this, queryWeightStatisticsWithBundle));
            } else {
                AppContext.post(new ShowMonthlyTask(this, queryWeightStatisticsWithBundle));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            AppContext.post(new MonthlyEmptyTask(this, null));
        } finally {
            // finally ensures SearchDoneTask is always posted, so busy is reset even after an
            // exception.
            AppContext.post(new SearchDoneTask(this));
        }
    }
}
