package com.android.weighter.presenter;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.WeightStatisticsInfo;

final class ShowDailyTask implements Runnable {

    final QueryDailyTask task;
    final ApiResponse response;

    ShowDailyTask(QueryDailyTask queryDailyTask, ApiResponse apiResponse) {
        this.task = queryDailyTask;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        WeightStatisticsInfo weightStatisticsInfo = null;
        // Only the first list entry is shown. A null body, null list or empty list gives null, the
        // same as DailyEmptyTask.
        if (!(this.response.getBody() == null || ((ListResult) this.response.getBody()).list == null || ((ListResult) this.response.getBody()).list.size() <= 0)) {
            weightStatisticsInfo = (WeightStatisticsInfo) ((ListResult) this.response.getBody()).list.get(0);
        }
        // The entry is extracted before the view check, but it is used only if a view is still
        // attached.
        if (this.task.presenter.get() != null) {
            ((DailyStatisticsView) this.task.presenter.get()).showDailyStatistics(weightStatisticsInfo);
        }
    }
}
