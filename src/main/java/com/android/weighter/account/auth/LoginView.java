/*
 * Login screen callbacks: a loading cue, then the result, with user info only on success.
 */
package com.android.weighter.account.auth;

import com.android.weighter.account.domain.UserInfo;
import com.android.weighter.commonlib.mvp.BaseView;

public interface LoginView extends BaseView {
    void showLoading();
    void onLoginResult(boolean success, UserInfo userInfo);
}
