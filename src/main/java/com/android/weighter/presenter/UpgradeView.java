/*
 * View callback that receives upgrade information to show.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.BaseView;
import com.android.weighter.domain.UpgradeInfo;

public interface UpgradeView extends BaseView {

    void showUpgrade(UpgradeInfo upgrade);
}
