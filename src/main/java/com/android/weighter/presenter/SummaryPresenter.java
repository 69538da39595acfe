/*
 * Loads summary statistics for four periods (0 day, 1 week, 2 month, 3 year), each tracked by its
 * own AsyncTask. Each task tells the view it is loading before its request runs, then passes the
 * outcome to showStatistics. Cached date strings for the four ranges are computed with DateUtil at
 * construction and after every successful load, and the range getters return those strings.
 */
package com.android.weighter.presenter;

import android.os.AsyncTask;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.commonlib.util.DateUtil;
import com.android.weighter.domain.WeightStatisticsInfo;
import com.android.weighter.net.ServerApi;

import java.util.Date;

public final class SummaryPresenter extends WeakViewHolder<SummaryView> {

    /**
     * One task per period, keyed by the same type numbers that load switches on.
     */
    private LoadTask dailyTask = new LoadTask(0);
    private LoadTask weeklyTask = new LoadTask(1);
    private LoadTask monthlyTask = new LoadTask(2);
    private LoadTask yearlyTask = new LoadTask(3);

    /**
     * Formatted date strings behind the range getters. Only refreshDates changes them, so they can
     * lag behind the real date between successful loads.
     */
    private String today;

    private String weekStart;
    private String weekEnd;

    private String monthStart;
    private String monthEnd;

    private String yearStart;
    private String yearEnd;

    public SummaryPresenter(SummaryView view) {
        super(view);
        refreshDates();
    }

    public final void load(int type) {
        LoadTask loadTask = null;
        // A type outside 0 to 3 leaves loadTask null, so load does nothing.
        switch (type) {
            case 0:
                loadTask = this.dailyTask;
                break;
            case 1:
                loadTask = this.weeklyTask;
                break;
            case 2:
                loadTask = this.monthlyTask;
                break;
            case 3:
                loadTask = this.yearlyTask;
                break;
        }
        // A running task is left alone, so a repeat call for the same period is dropped. A pending
        // task has never run and is executed as it is.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            if (loadTask.getStatus() != AsyncTask.Status.PENDING) {
                try {
                    // At this point the status is FINISHED, the only AsyncTask status left.
                    loadTask.cancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An AsyncTask can execute only once, so a finished task is replaced by a new one
                // for the same type, which takes its place.
                loadTask = new LoadTask(type);
                if (type == 0) dailyTask = loadTask;
                else if (type == 1) weeklyTask = loadTask;
                else if (type == 2) monthlyTask = loadTask;
                else yearlyTask = loadTask;
            }
            // AsyncTask.execute is meant to be called on the main thread. doInBackground ignores
            // the empty array.
            loadTask.execute(new Void[0]);
        }
    }

    private void refreshDates() {
        Date today = new Date();
        this.today = DateUtil.formatDate(today);

        this.weekStart = DateUtil.formatDate(DateUtil.getWeekStart());
        this.weekEnd = DateUtil.formatDate(DateUtil.getWeekEnd());

        this.monthStart = DateUtil.formatDate(DateUtil.getMonthStart());
        this.monthEnd = DateUtil.formatDate(DateUtil.getMonthEnd());

        this.yearStart = DateUtil.formatDate(DateUtil.getYearStart());
        this.yearEnd = DateUtil.formatDate(DateUtil.getYearEnd());
    }

    /**
     * Returns a new array with the cached today as both start and end.
     */
    public final String[] getDailyRange() {
        return new String[]{this.today, this.today};
    }

    public final String[] getWeekRange() {
        return new String[]{this.weekStart, this.weekEnd};
    }

    public final String[] getMonthRange() {
        return new String[]{this.monthStart, this.monthEnd};
    }

    public final String[] getYearRange() {
        return new String[]{this.yearStart, this.yearEnd};
    }

    private final class LoadTask extends AsyncTask {
        private int type = -1;

        public LoadTask(int i) {
            this.type = i;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before the request, so the view shows the
            // loading state for this type first.
            if (SummaryPresenter.this.get() != null) {
                SummaryPresenter.this.get().showSummaryLoading(this.type);
            }
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            ApiResponse<WeightStatisticsInfo> apiResponse = null;
            // The daily request formats the current date itself instead of using the cached today.
            // The other periods send no dates.
            if (this.type == 0) {
                apiResponse = ServerApi.getStatisticsOnDate(DateUtil.formatDate(new Date()));
            } else if (this.type == 1) {
                apiResponse = ServerApi.getWeeklyStatistics();
            } else if (this.type == 2) {
                apiResponse = ServerApi.getMonthlyStatistics();
            } else if (this.type == 3) {
                apiResponse = ServerApi.getYearlyStatistics();
            }
            return apiResponse;
        }

        @Override
        protected final void onPostExecute(Object obj) {
            ApiResponse apiResponse = (ApiResponse) obj;
            super.onPostExecute(apiResponse);
            if (apiResponse != null && apiResponse.isSuccess()) {
                // Dates are refreshed only on success and before the view is told, so range
                // getters called from showStatistics see the new dates.
                SummaryPresenter.this.refreshDates();
                WeightStatisticsInfo weightStatisticsInfo = (WeightStatisticsInfo) apiResponse.getBody();
                if (SummaryPresenter.this.get() != null) {
                    // isSuccess() is true in this branch, but the body may still be null.
                    SummaryPresenter.this.get().showStatistics(apiResponse.isSuccess(), this.type, weightStatisticsInfo);
                }
            } else if (SummaryPresenter.this.get() != null) {
                SummaryPresenter.this.get().showStatistics(false, this.type, null);
            }
        }
    }
}
