/*
 * View callbacks for a weigh detail screen: a refresh signal and the load result, with a success
 * flag, a message and the record.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.WeighInfo;

public interface WeighDetailView extends BaseView {

    void onRefresh();

    void onWeighDetailLoaded(boolean ok, CharSequence msg, WeighInfo weigh);

}
