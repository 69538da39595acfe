package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.WeightStatisticsInfo;

/**
 * View contract for showing a period's loading bar, and its statistics with a success flag.
 */
public interface SummaryView extends BaseView {

    void showSummaryLoading(int period);

    void showStatistics(boolean success, int period, WeightStatisticsInfo statistics);
}
