package com.android.weighter.account.auth;

/**
 * Code login screen. The result carries no code or body.
 */
public interface CodeLoginView extends ValidateCodeView {
    void onCodeLoginResult(boolean success);

    void startLoading();
}
