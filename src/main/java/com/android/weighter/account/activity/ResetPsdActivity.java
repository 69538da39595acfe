/*
 * Resets a forgotten password by phone verification. A code is requested for the entered number
 * through PasswordResetPresenter.sendCode, with the fetch button disabled until
 * onValidateCodeResult starts the countdown or enables it again. The apply button then checks the
 * fields and calls resetPassword. On success the stored password is emptied and "event_psd_reset"
 * is dispatched, which LoginActivity uses to refresh its password field, before the screen closes.
 */
package com.android.weighter.account.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.weighter.account.CodeCountDownTimer;
import com.android.weighter.account.R;
import com.android.weighter.account.auth.PasswordResetPresenter;
import com.android.weighter.account.auth.PasswordResetView;
import com.android.weighter.account.domain.ValidateCode;
import com.android.weighter.commonlib.activity.BaseActivity;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.util.RegexUtil;
import com.android.weighter.commonlib.util.TextViewUtil;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;

/**
 *  重置密码
 * */
public class ResetPsdActivity extends BaseActivity implements View.OnClickListener, PasswordResetView {
    /**头部标题*/
    HeaderLayout headerLayout;

    /**手机号码*/
    EditText phoneInput;

    /**验证码*/
    EditText validateCodeInput;

    /**用户密码*/
    EditText psdInput;

    /**用户密码确认*/
    EditText psdConfirmInput;

    /**获取验证码*/
    TextView fetchCodeButton;

    private PasswordResetPresenter resetPsdPresenter;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_reset_psd);
        resetPsdPresenter = new PasswordResetPresenter(this);
        headerLayout = findViewById(R.id.header_layout);
        phoneInput = findViewById(R.id.et_phone);
        validateCodeInput = findViewById(R.id.et_validatecode);
        psdInput = findViewById(R.id.et_psd);
        psdConfirmInput = findViewById(R.id.et_psd_confirm);
        fetchCodeButton = findViewById(R.id.btn_fetch_validatecode);

        headerLayout.setTitle(getString(R.string.activity_label_forgot_psd));
        findViewById(R.id.btn_apply).setOnClickListener(this);
        findViewById(R.id.btn_fetch_validatecode).setOnClickListener(this);
        // onDestroy cancels this timer without a null check, so it relies on this line.
        countDownTimer = new CodeCountDownTimer(fetchCodeButton);
    }

    @Override
    public void onClick(View view) {
        boolean result = true;
        int i = view.getId();
        if (i == R.id.btn_fetch_validatecode) {
            String phone = TextViewUtil.getTextOrDefault(phoneInput, "");
            // Only a non-blank phone is needed to request a code.
            if (!RegexUtil.isNotBlank(phone)) {
                ToastUtil.show("请填写手机号码");
                result = false;
            }
            if (result) {
                // Disabled until the result comes back; only the failure branch enables it again.
                view.setEnabled(false);
                resetPsdPresenter.sendCode(phone);
            }
        } else if (i == R.id.btn_apply) {
            String phone = TextViewUtil.getTextOrDefault(phoneInput, "");
            String psd = TextViewUtil.getTextOrDefault(psdInput, "");
            String psdConfirm = TextViewUtil.getTextOrDefault(psdConfirmInput, "");
            String validateCode = TextViewUtil.getTextOrDefault(validateCodeInput, "");
            // The first failing check shows its toast and stops the rest; the phone is checked
            // first, then the password length (6-20 per its toast), then the confirmation, then
            // the code.
            if (!RegexUtil.isNotBlank(phone)) {
                ToastUtil.show("手机号码不能为空！");
                result = false;
            } else if (!RegexUtil.isNotBlank(psd)) {
                ToastUtil.show("新密码不能为空！");
                result = false;
            } else if (!RegexUtil.isPasswordLength(psd)) {
                ToastUtil.show("新密码长度6-20位");
                result = false;
            } else if (!psd.equals(psdConfirm)) {
                ToastUtil.show("密码不一致，请再次输入");
                result = false;
            } else if (!RegexUtil.isNotBlank(validateCode)) {
                ToastUtil.show("请填写验证码");
                result = false;
            }

            if (result) {
                phone = TextViewUtil.getTextOrDefault(phoneInput, "");
                psdConfirm = TextViewUtil.getTextOrDefault(psdConfirmInput, "");
                validateCode = TextViewUtil.getTextOrDefault(validateCodeInput, "");
                // The arguments go as phone, password, code. The confirmation text is sent as the
                // password because it matches psd once the checks have passed.
                resetPsdPresenter.resetPassword(phone, psdConfirm, validateCode);
            }
        }
    }

    @Override public final void startLoading() {
        showLoadingDialog();
    }

    /**
     * Unlike the other result callbacks, this one gets no error code, so every failure shows the
     * same toast.
     */
    @Override public final void onPasswordResetResult(boolean isSucceed) {
        hideLoading();
        if (isSucceed) {
            // The stored password is emptied before the dispatch, so LoginActivity, which reloads
            // its field from SessionManager on this event, reads the cleared value.
            SessionManager.setPassword("");
            EventBus.getInstance().dispatch("event_psd_reset", null);
            ToastUtil.show("密码重置成功！");
            finish();
        } else {
            ToastUtil.show("密码重置失败！");
        }
    }

    @Override public final void showLoading() {
        showLoadingDialog();
    }

    @Override public final void onValidateCodeResult(boolean isSucceed, int errorCode, ValidateCode validateCode) {
        hideLoading();
        if (isSucceed) {
            if (null != countDownTimer) {
                // Cancel before start stops any countdown still running from an earlier request.
                countDownTimer.cancel();
                countDownTimer.start();
            }
            // The code reaches the user by SMS only; the cursor waits in its field.
            if (null != validateCodeInput) {
                validateCodeInput.requestFocus();
            }
        } else {
            // 1001003 gets the toast asking for a correct number; any other code gets the retry
            // toast.
            if (errorCode == 1001003) {
                ToastUtil.show("验证码获取失败，请填写正确的手机号码");
            } else {
                ToastUtil.show("验证码获取失败，请再次尝试");
            }
            if (null != fetchCodeButton) {
                fetchCodeButton.setEnabled(true);
            }
        }
    }

    private CodeCountDownTimer countDownTimer;

    @Override protected void onDestroy() {
        // Stops the countdown along with the screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
