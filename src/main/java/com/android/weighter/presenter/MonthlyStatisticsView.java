package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.WeightStatisticsInfo;

public interface MonthlyStatisticsView extends BaseView {

    /**
     * Receives a single WeightStatisticsInfo named monthly.
     */
    void showMonthlyStatistics(WeightStatisticsInfo monthly);

}
