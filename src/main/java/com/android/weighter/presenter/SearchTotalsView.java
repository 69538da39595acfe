/*
 * View contract for search totals. It receives the first result entry on success and null on
 * failure.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.WeightStatisticsInfo;

public interface SearchTotalsView extends BaseView {

    /**
     * Receives a single WeightStatisticsInfo named totals.
     */
    void showSearchTotals(WeightStatisticsInfo totals);

}
