package com.android.weighter.account.auth;

import com.android.weighter.commonlib.mvp.PageView;

/**
 * Relies only on PageView's onReload and onLoadFinished, as PasswordResetPresenter calls them.
 */
public interface PasswordResetView extends PageView {
}
