/*
 * Changes the phone number bound to the account in two steps. First a verification code is
 * requested for the old number through ModifyPhonePresenter.sendCode, with the fetch button
 * disabled until onValidateCodeResult either starts the countdown or enables the button again.
 * Then the old number, new number and code go to modifyPhone. A successful change empties the
 * stored phone and password, logs out and opens LoginActivity in a fresh task.
 */
package com.android.weighter.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.weighter.account.CodeCountDownTimer;
import com.android.weighter.account.R;
import com.android.weighter.account.auth.ModifyPhonePresenter;
import com.android.weighter.account.auth.ModifyPhoneView;
import com.android.weighter.account.domain.ValidateCode;
import com.android.weighter.commonlib.activity.BaseActivity;
import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.util.RegexUtil;
import com.android.weighter.commonlib.util.TextViewUtil;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;

/**
 *  修改手机号码
 * */
public class ModifyPhoneActivity extends BaseActivity implements View.OnClickListener, ModifyPhoneView {
    /**头部标题*/
    HeaderLayout headerLayout;

    /**旧手机号*/
    EditText oldPhoneInput;

    /**新手机号*/
    EditText newPhoneInput;

    /**验证码*/
    EditText validateCodeInput;

    /**获取验证码*/
    TextView fetchCodeButton;

    private ModifyPhonePresenter modifyPhonePresenter;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_modify_phone);
        modifyPhonePresenter = new ModifyPhonePresenter(this);
        headerLayout = findViewById(R.id.header_layout);
        oldPhoneInput = findViewById(R.id.et_old_phone);
        newPhoneInput = findViewById(R.id.et_new_phone);
        validateCodeInput = findViewById(R.id.et_validatecode);
        fetchCodeButton = findViewById(R.id.btn_fetch_validatecode);

        headerLayout.setTitle(getString(R.string.activity_label_modify_phone));
        findViewById(R.id.btn_apply).setOnClickListener(this);
        findViewById(R.id.btn_fetch_validatecode).setOnClickListener(this);
        // The timer is given the fetch button. onDestroy cancels it without a null check, so it
        // relies on this assignment.
        countDownTimer = new CodeCountDownTimer(fetchCodeButton);
    }

    @Override
    public void onClick(View view) {
        boolean result = true;
        int i = view.getId();
        // Only the old number is checked, and only for being non-blank, before a code is
        // requested.
        if (i == R.id.btn_fetch_validatecode) {
            String phone = TextViewUtil.getTextOrDefault(oldPhoneInput, "");
            if (!RegexUtil.isNotBlank(phone)) {
                ToastUtil.show("请填写原手机号码");
                result = false;
            }

            if (result) {
                // Disabling the clicked button blocks repeat requests while one is pending; only
                // the failure branch of onValidateCodeResult enables it again.
                view.setEnabled(false);
                modifyPhonePresenter.sendCode(phone);
            }
        } else if (i == R.id.btn_apply) {
            String oldPhone = TextViewUtil.getTextOrDefault(oldPhoneInput, "");
            String newPhone = TextViewUtil.getTextOrDefault(newPhoneInput, "");
            String validateCode = TextViewUtil.getTextOrDefault(validateCodeInput, "");

            // The first failing check wins and shows its toast; the format of the numbers and the
            // code is not checked here.
            if (!RegexUtil.isNotBlank(oldPhone)) {
                ToastUtil.show("原手机号码不能为空！");
                result = false;
            } else if (!RegexUtil.isNotBlank(newPhone)) {
                ToastUtil.show("新手机号码不能为空！");
                result = false;
            } else if (!RegexUtil.isNotBlank(validateCode)) {
                ToastUtil.show("请填写验证码");
                result = false;
            }

            if (result) {
                oldPhone = TextViewUtil.getTextOrDefault(oldPhoneInput, "");
                newPhone = TextViewUtil.getTextOrDefault(newPhoneInput, "");
                validateCode = TextViewUtil.getTextOrDefault(validateCodeInput, "");
                // The arguments go in this order: new number, old number, code.
                modifyPhonePresenter.modifyPhone(newPhone, oldPhone, validateCode);
            }
        }
    }

    @Override public final void showLoading() {
        showLoadingDialog();
    }

    @Override public final void onValidateCodeResult(boolean isSucceed, int errorCode, ValidateCode validateCode) {
        hideLoading();
        if (isSucceed) {
            if (countDownTimer != null) {
                // Cancel comes before start, so a countdown still running from an earlier code is
                // stopped before a new one begins.
                countDownTimer.cancel();
                countDownTimer.start();
            }
            // The code reaches the user by SMS only; the cursor waits in its field.
            if (null != validateCodeInput) {
                validateCodeInput.requestFocus();
            }
        } else {
            // Error code 1001003 gets the toast asking for a correct phone number; any other code
            // gets the retry toast.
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

    @Override public final void startLoading() {
        showLoadingDialog();
    }

    @Override public final void onModifyPhoneResult(boolean isSucceed, int errorCode) {
        hideLoading();
        if (isSucceed) {
            // Phone and password are stored as empty before logout runs.
            SessionManager.setPhone("");
            SessionManager.setPassword("");
            ToastUtil.show("绑定手机号修改成功！请重新登录");
            SessionManager.logout();
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity in the current task, so back cannot
            // return to screens opened while logged in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // Each of the four known codes gets its own toast (new number taken, wrong password,
            // account disabled, wrong code); any other code gets the generic failure toast.
            if (1008001 == errorCode) {
                ToastUtil.show("新手机号已被注册！");
            } else if (1008002 == errorCode) {
                ToastUtil.show("密码错误！");
            } else if (1008003 == errorCode) {
                ToastUtil.show("当前账号已被禁用！");
            } else if (1008004 == errorCode) {
                ToastUtil.show("验证码错误！");
            } else {
                ToastUtil.show("修改失败！");
            }
        }
    }

    private CodeCountDownTimer countDownTimer;

    @Override protected void onDestroy() {
        // Stops the countdown when the screen is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
