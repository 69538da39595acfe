package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.WeightStatisticsInfo;

public interface DailyStatisticsView extends BaseView {

    /**
     * Receives a single WeightStatisticsInfo named daily.
     */
    void showDailyStatistics(WeightStatisticsInfo daily);
}
