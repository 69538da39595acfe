package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.StationInfo;

public interface WeighView extends BaseView {

    void onRefresh();

    /**
     * Receives a done flag, a total and a StationInfo.
     */
    void onWeighDone(boolean done, int total, StationInfo store);

}
