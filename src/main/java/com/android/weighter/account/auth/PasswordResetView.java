package com.android.weighter.account.auth;

/**
 * Password reset screen. The result carries no code or body.
 */
public interface PasswordResetView extends ValidateCodeView {
    void onPasswordResetResult(boolean success);

    void startLoading();
}
