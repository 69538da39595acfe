package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.StationInfo;

public interface StationRegisterView extends BaseView {

    void onRefresh();

    /**
     * Receives a success flag, the result code and a StationInfo.
     */
    void onRegisterDone(boolean success, int code, StationInfo station);

}
