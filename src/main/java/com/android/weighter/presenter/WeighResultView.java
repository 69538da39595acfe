package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.WeighInfo;

public interface WeighResultView extends BaseView {

    void onRefresh();

    /**
     * Receives a success flag, a message and the WeighInfo concerned.
     */
    void onSaveDone(boolean ok, CharSequence msg, WeighInfo weigh);

}
