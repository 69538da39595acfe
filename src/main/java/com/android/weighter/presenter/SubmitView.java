package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;

/**
 * MemberPresenter calls onRefresh just before queuing a submit, if the view is held.
 */
public interface SubmitView extends BaseView {

    void onRefresh();

    void onSubmitDone(boolean ok);

}
