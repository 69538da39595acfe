package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.WeightStatisticsInfo;

/**
 * View contract for showing a weigh total, and statistics with a refreshed flag.
 */
public interface WeighCountView extends BaseView {

    void showWeighCount(int total);

    void showStatistics(boolean refreshed, int total, WeightStatisticsInfo statistics);
}
