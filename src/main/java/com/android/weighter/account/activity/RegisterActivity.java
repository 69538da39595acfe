/*
 * Creates a new account. The fetch-code button sends the phone number to
 * RegisterPresenter.sendCode and stays disabled until onValidateCodeResult starts the countdown or
 * enables it again. The apply button checks the fields in a fixed order and passes them to
 * register. Each result callback first hides the loading dialog that showLoading or startLoading
 * opened, and a successful registration closes the screen.
 */
package com.android.weighter.account.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.weighter.account.CodeCountDownTimer;
import com.android.weighter.account.R;
import com.android.weighter.account.auth.RegisterPresenter;
import com.android.weighter.account.auth.RegisterView;
import com.android.weighter.account.domain.ValidateCode;
import com.android.weighter.commonlib.activity.BaseActivity;
import com.android.weighter.commonlib.util.RegexUtil;
import com.android.weighter.commonlib.util.TextViewUtil;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;

/***
 * 注册账号
 *
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, RegisterView {

    /**头部标题*/
    HeaderLayout headerLayout;

    /**用户名*/
    EditText usernameInput;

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

    /***注册业务*/
    private RegisterPresenter registerPresenter;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_register);
        registerPresenter = new RegisterPresenter(this);
        headerLayout = findViewById(R.id.header_layout);
        usernameInput = findViewById(R.id.et_username);
        phoneInput = findViewById(R.id.et_phone);
        validateCodeInput = findViewById(R.id.et_validatecode);
        psdInput = findViewById(R.id.et_psd);
        psdConfirmInput = findViewById(R.id.et_psd_confirm);
        fetchCodeButton = findViewById(R.id.btn_fetch_validatecode);

        headerLayout.setTitle(getString(R.string.activity_label_register_account));
        findViewById(R.id.btn_fetch_validatecode).setOnClickListener(this);
        findViewById(R.id.btn_apply).setOnClickListener(this);
        // onDestroy cancels this timer without a null check, so it depends on this line having
        // run.
        countDownTimer = new CodeCountDownTimer(fetchCodeButton);
    }

    @Override
    public void onClick(View view) {
        boolean result = true;
        int i = view.getId();
        if (i == R.id.btn_fetch_validatecode) {
            String phone = TextViewUtil.getTextOrDefault(phoneInput, "");
            // Requesting a code needs only a non-blank phone; its format is not checked at this
            // step.
            if (!RegexUtil.isNotBlank(phone)) {
                ToastUtil.show("请填写手机号码");
                result = false;
            }

            if (result) {
                // The button stays disabled while the request is pending; only a failed result
                // enables it again.
                view.setEnabled(false);
                registerPresenter.sendCode(phone);
            }
        } else if (i == R.id.btn_apply) {
            String username = TextViewUtil.getTextOrDefault(usernameInput, "");
            String phone = TextViewUtil.getTextOrDefault(phoneInput, "");
            String psd = TextViewUtil.getTextOrDefault(psdInput, "");
            String psdConfirm = TextViewUtil.getTextOrDefault(psdConfirmInput, "");
            String validateCode = TextViewUtil.getTextOrDefault(validateCodeInput, "");
            // Checks stop at the first failure, in this order: username blank or not matching
            // matchesSecondPattern, phone blank, password blank, wrong length, confirmation
            // different, code blank. A blank username shows only its own toast, whatever the other
            // fields hold.
            if (!RegexUtil.isNotBlank(username)) {
                ToastUtil.show("用户名不能为空");
                result = false;
            } else if (!RegexUtil.matchesSecondPattern(username)) {
                ToastUtil.show("请填写正确的用户名");
                result = false;
            } else if (!RegexUtil.isNotBlank(phone)) {
                ToastUtil.show("手机号码不能为空！");
                result = false;
            } else if (!RegexUtil.isNotBlank(psd)) {
                ToastUtil.show("密码不能为空！");
                result = false;
            } else if (!RegexUtil.isPasswordLength(psd)) {
                ToastUtil.show("密码长度6-20位");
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
                // The code and username are read straight from the views here, while the other
                // fields go through getTextOrDefault.
                validateCode = validateCodeInput.getText().toString();
                username = usernameInput.getText().toString();
                // The arguments go as phone, password, code, username. The confirmation text is
                // sent as the password because it matches psd once the checks have passed.
                registerPresenter.register(phone, psdConfirm, validateCode, username);
            }
        }
    }

    @Override public final void startLoading() {
        showLoadingDialog();
    }

    @Override public final void onRegisterResult(boolean isSucceed, int errorCode) {
        hideLoading();
        if (isSucceed) {
            // The screen finishes before the success toast, returning the user to the screen that
            // opened it, such as login.
            finish();
            ToastUtil.show("注册成功！");
        } else {
            // Codes 1002001 to 1002004 each get their own toast (phone already registered, wrong
            // code, user disabled, bad password format); any other code gets the generic failure
            // toast.
            if ( 1002001 == errorCode) {
                ToastUtil.show("该手机号已注册！");
            }else if ( 1002002 == errorCode) {
                ToastUtil.show("验证码错误！");
            }else if ( 1002003 == errorCode) {
                ToastUtil.show("该用户已被禁用");
            }else if ( 1002004 == errorCode) {
                ToastUtil.show("密码格式错误！");
            } else {
                ToastUtil.show("注册失败！");
            }
        }
    }

    @Override public final void showLoading() {
        showLoadingDialog();
    }

    @Override public final void onValidateCodeResult(boolean isSucceed, int errorCode, ValidateCode validateCode) {
        hideLoading();
        if (isSucceed) {
            if (null != countDownTimer) {
                // Cancel before start stops any countdown still running, so a second successful
                // request begins a fresh one.
                countDownTimer.cancel();
                countDownTimer.start();
            }
            // The code reaches the user by SMS only; the cursor waits in its field.
            if (null != validateCodeInput) {
                validateCodeInput.requestFocus();
            }
        } else {
            // 1001003 gets the toast asking for a correct number, and every other code gets the
            // retry toast; either way the fetch button is enabled again below.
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
