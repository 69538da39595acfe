package com.android.weighter.account.auth;

/**
 * Phone binding screen. The result code is -100 when no response arrived.
 */
public interface BindPhoneView extends ValidateCodeView {
    void onBindPhoneResult(boolean success, int resultCode);

    void startLoading();
}
