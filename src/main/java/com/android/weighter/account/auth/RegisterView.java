/*
 * Registration screen: a loading cue, plus the outcome and its server result code.
 */
package com.android.weighter.account.auth;

public interface RegisterView extends ValidateCodeView {
    void onRegisterResult(boolean success, int resultCode);

    void startLoading();
}
