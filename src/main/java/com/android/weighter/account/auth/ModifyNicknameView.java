package com.android.weighter.account.auth;

import com.android.weighter.commonlib.mvp.PageView;

/**
 * Relies only on PageView's onReload and onLoadFinished, as ModifyNicknamePresenter calls them.
 */
public interface ModifyNicknameView extends PageView {
}
