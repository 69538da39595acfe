package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;

/**
 * View contract with a no-argument refresh hook and a boolean result callback.
 */
public interface ListLoadView extends BaseView {

    void onRefresh();

    void onRefreshed(boolean ok);

}
