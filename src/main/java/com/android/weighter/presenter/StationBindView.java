package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;

/**
 * View contract with a no-argument refresh hook and a boolean bind result callback.
 */
public interface StationBindView extends BaseView {

    void onRefresh();

    void onBindDone(boolean ok);

}
