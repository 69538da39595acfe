package com.android.weighter.account.auth;

/**
 * Phone change screen. The result code is -100 when no response arrived.
 */
public interface ModifyPhoneView extends ValidateCodeView {
    void onModifyPhoneResult(boolean success, int resultCode);

    void startLoading();
}
