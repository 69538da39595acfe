/*
 * Callbacks for a validation code request: a loading cue, then the outcome, the result code and
 * the code object, which is null on failure.
 */
package com.android.weighter.account.auth;

import com.android.weighter.account.domain.ValidateCode;
import com.android.weighter.commonlib.mvp.BaseView;

public interface ValidateCodeView extends BaseView {
    void showLoading();
    void onValidateCodeResult(boolean success, int resultCode, ValidateCode code);
}
