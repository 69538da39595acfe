/*
 * Drives the login, registration and password-reset screens through their widgets against the
 * in-process test server. It checks both SessionManager state and the toasts shown. Requests run
 * off the main thread and post back, so every check waits through await, assertToast or
 * typeSentCode. The server lives for the whole class, so account changes carry over between tests,
 * and the tests that change accounts use PHONE2 or fresh numbers to leave PHONE with PASSWORD
 * usable.
 */
package com.android.weighter.account;

import android.content.Intent;
import android.widget.CheckBox;

import com.android.weighter.R;
import com.android.weighter.StandInTest;
import com.android.weighter.account.activity.LoginActivity;
import com.android.weighter.account.activity.RegisterActivity;
import com.android.weighter.account.activity.ResetPsdActivity;
import com.android.weighter.commonlib.config.SessionManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in, register and forgot-password, from LoginActivity against the stand-in. */
public class AccountJobsTest extends StandInTest {

    @Test
    public void loginStoresSessionAndRemembersPassword() throws Exception {
        // login returns the MainActivity that LoginActivity opened, and that activity must still
        // be running.
        assertFalse(login(PHONE, PASSWORD).isFinishing());
        assertFalse(SessionManager.getSessionId().isEmpty());
        // The id and user name are whatever the test server holds for PHONE.
        assertEquals(1, SessionManager.getUserId());
        assertEquals(PHONE, SessionManager.getAccount());
        assertEquals("张三", SessionManager.getUserName());
        // A fresh LoginActivity refills both fields because the remember box is left at its
        // default here.
        LoginActivity again = start(LoginActivity.class, new Intent());
        assertEquals(PHONE, text(again, R.id.et_username));
        assertEquals(PASSWORD, text(again, R.id.et_password));
    }

    @Test
    public void loginRefusesMissingFieldsAndWrongPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // The refusals come in order: empty phone, then empty password, then the server's refusal
        // of a wrong password.
        type(login, R.id.et_username, "");
        click(login, R.id.btn_login);
        assertToast("请填写手机号码");
        type(login, R.id.et_username, PHONE);
        type(login, R.id.et_password, "");
        click(login, R.id.btn_login);
        assertToast("密码不能为空");
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_login);
        assertToast("登录失败！");
    }

    @Test
    public void loginWithoutRememberKeepsNoPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.cb_remember_psd)).setChecked(false);
        type(login, R.id.et_username, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        // Waits for the login screen to finish rather than for MainActivity, since only the stored
        // state is checked.
        await(login::isFinishing);
        assertEquals("", SessionManager.getPassword());
        assertEquals("", text(start(LoginActivity.class, new Intent()), R.id.et_password));
    }

    @Test
    public void registerWithFetchedCodeThenLogIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.btn_register);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.et_username, "王五");
        type(register, R.id.et_phone, "13900000009");
        click(register, R.id.btn_fetch_validatecode);
        // Once a code is sent, the button text becomes a seconds countdown such as 59s, and the
        // button stays disabled meanwhile.
        await(() -> text(register, R.id.btn_fetch_validatecode).matches("\\d+s"));
        assertFalse(register.findViewById(R.id.btn_fetch_validatecode).isEnabled());
        // The code field is not filled in for the user, so typeSentCode reads the code the server
        // recorded for the phone.
        assertEquals("", text(register, R.id.et_validatecode));
        typeSentCode(register, "13900000009");
        type(register, R.id.et_psd, "abc123");
        type(register, R.id.et_psd_confirm, "abc123");
        click(register, R.id.btn_apply);
        assertToast("注册成功！");
        // After success the register screen finishes, and the new phone and password then log in
        // with the registered name.
        assertTrue(register.isFinishing());
        login("13900000009", "abc123");
        assertEquals("王五", SessionManager.getUserName());
    }

    @Test
    public void registerRefusesTakenPhoneAndWrongCode() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        type(register, R.id.et_username, "赵六");
        // PHONE already has an account, so the server refuses it even with the correct code.
        type(register, R.id.et_phone, PHONE);
        click(register, R.id.btn_fetch_validatecode);
        typeSentCode(register, PHONE);
        type(register, R.id.et_psd, "abc123");
        type(register, R.id.et_psd_confirm, "abc123");
        click(register, R.id.btn_apply);
        assertToast("该手机号已注册！");
        // A new, unregistered number with code 000000 must get the wrong-code refusal, and the
        // screen must stay open.
        type(register, R.id.et_phone, "13900000008");
        type(register, R.id.et_validatecode, "000000");
        click(register, R.id.btn_apply);
        assertToast("验证码错误！");
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgotPasswordSetsNewPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.btn_forget);
        ResetPsdActivity reset = next(ResetPsdActivity.class);
        type(reset, R.id.et_phone, PHONE2);
        click(reset, R.id.btn_fetch_validatecode);
        typeSentCode(reset, PHONE2);
        type(reset, R.id.et_psd, "654321");
        type(reset, R.id.et_psd_confirm, "654321");
        click(reset, R.id.btn_apply);
        assertToast("密码重置成功！");
        assertTrue(reset.isFinishing());
        // The old PASSWORD must now fail on the login screen that is still open, and only the new
        // password logs in.
        type(login, R.id.et_username, PHONE2);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        assertToast("登录失败！");
        login(PHONE2, "654321");
        assertEquals(PHONE2, SessionManager.getPhone());
    }
}
