/*
 * Signs a user in with account and password: the click handler checks the fields in order and
 * passes them to LoginPresenter, which reports back through showLoading and onLoginResult. The
 * password typed at click time is kept in psd so that, on success, it can be saved along with the
 * remember-password choice before MainActivity starts. Saved values fill the form on create and on
 * each new intent. An "event_psd_reset" bus event refreshes the password field.
 */
package com.android.weighter.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.weighter.account.R;
import com.android.weighter.account.auth.LoginPresenter;
import com.android.weighter.account.auth.LoginView;
import com.android.weighter.account.domain.UserInfo;
import com.android.weighter.commonlib.activity.BaseActivity;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.event.EventListener;
import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.app.SettingsStore;
import com.android.weighter.commonlib.util.RegexUtil;
import com.android.weighter.commonlib.util.TextViewUtil;
import com.android.weighter.commonlib.util.ToastUtil;

/**
 * 登录页*/
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView, EventListener {

    /***用户名输入框*/
    EditText usernameInput;

    /***密码输入框*/
    EditText passwordInput;

    /***登录按钮*/
    Button loginButton;

    /***忘记密码*/
    TextView forgetButton;

    /***注册*/
    TextView registerButton;

    /***记住密码*/
    CheckBox rememberCheckBox;

    /***登录业务*/
    private LoginPresenter loginPresenter;

    /***用户密码*/
    private String psd;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login);
        // The loading dialog cannot be dismissed by the user, so it stays up until a result
        // callback hides it.
        loadingDialog.setCancelable(false);

        rememberCheckBox = findViewById(R.id.cb_remember_psd);
        usernameInput = findViewById(R.id.et_username);
        passwordInput = findViewById(R.id.et_password);
        loginButton = findViewById(R.id.btn_login);
        forgetButton = findViewById(R.id.btn_forget);
        registerButton = findViewById(R.id.btn_register);
        forgetButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        // Runs after the views are looked up, since it writes into them.
        fillAccountInfo();
        loginPresenter = new LoginPresenter(this);
        // Undone in onDestroy; ResetPsdActivity dispatches this key after a successful reset.
        EventBus.getInstance().register("event_psd_reset", this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see this intent when an existing instance is reused.
        setIntent(intent);
        fillAccountInfo();
    }

    /***填充用户信息*/
    private void fillAccountInfo() {
        // The checkbox follows the saved remember-password flag. The password comes from
        // SessionManager only when that flag is set and is emptied otherwise, while the account is
        // always filled.
        if (SettingsStore.getInstance().isRecordPsd()) {
            rememberCheckBox.setChecked(true);
            passwordInput.setText(SessionManager.getPassword());
        } else {
            rememberCheckBox.setChecked(false);
            passwordInput.setText("");
        }
        usernameInput.setText(SessionManager.getAccount());
        usernameInput.requestFocus();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_login) {
            // Checks stop at the first failure, and only that one shows a toast: a blank account,
            // for example, gives the fill-in-phone toast and the password is never examined.
            boolean result = true;
            String account = TextViewUtil.getTextOrDefault(usernameInput, "");
            String psd = TextViewUtil.getTextOrDefault(passwordInput, "");
            if (!RegexUtil.isNotBlank(account)) {
                ToastUtil.show("请填写手机号码");
                result = false;
            } else if (!RegexUtil.matchesFirstPattern(account)) {
                ToastUtil.show("请填写正确的手机号码");
                result = false;
            } else if (!RegexUtil.isNotBlank(psd)) {
                ToastUtil.show("密码不能为空");
                result = false;
            }
            if (result) {
                account = TextViewUtil.getTextOrDefault(usernameInput, "");
                psd = TextViewUtil.getTextOrDefault(passwordInput, "");
                // Kept for onLoginResult, which stores it only on success with the checkbox
                // ticked.
                this.psd = psd;
                loginPresenter.login(account, psd);
            }
        } else if (i == R.id.btn_forget) {
            Intent intent = new Intent(this, ResetPsdActivity.class);
            intent.setPackage(getPackageName());
            startActivity(intent);
        } else if (i == R.id.btn_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        try {
            // Once the activity has finished, the whole process is ended, so pressing back here
            // quits the app.
            System.exit(0);
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        EventBus.getInstance().unregister("event_psd_reset", this);
        loginPresenter.destroy();
    }

    @Override public final void showLoading() {
        showLoadingDialog();
    }

    @Override public final void onLoginResult(boolean isSucceed, UserInfo userInfo) {
        hideLoading();
        // Success needs a non-null userInfo as well; a true flag with null userInfo falls through
        // to the failure toast.
        if (isSucceed && userInfo != null) {
            if (null != rememberCheckBox) {
                // The flag and the stored password are written together: if ticked, the password
                // from the last login click is stored, and if unticked, an empty string is stored.
                SettingsStore.getInstance().setRecordPsd(rememberCheckBox.isChecked());
                if (rememberCheckBox.isChecked()) {
                    SessionManager.setPassword(psd);
                } else {
                    SessionManager.setPassword("");
                }
            }
            Intent intent = new Intent();
            // MainActivity is addressed by the package name plus ".activity.MainActivity", so it
            // must live at that path. finish then removes login from the back stack.
            intent.setClassName(this, getPackageName() + ".activity.MainActivity");
            intent.setPackage(getPackageName());
            startActivity(intent);
            finish();
        } else {
            ToastUtil.show("登录失败！");
        }
    }

    @Override public final void onEvent(String key, Bundle bundle) {
        if ("event_psd_reset".equals(key)) {
            if (null != passwordInput) {
                // ResetPsdActivity empties the stored password before dispatching, so after a
                // reset this leaves the field empty.
                passwordInput.setText(SessionManager.getPassword());
            }
        }
    }

}
