/*
 * Drives the settings screens end to end through the base class's helpers. Each test logs in,
 * reaches SettingsActivity from the mine tab through settings(), and opens a settings row with
 * open(). It then types into the form and checks the toast, the next activity and the values held
 * in SessionManager. Tests that change an account first create a fresh one with newUser, so PHONE
 * and PHONE2 stay as the other tests expect them. The crash test feeds an exception straight to
 * the default handler and then finds its log behind a long press on the settings header.
 */
package com.android.weighter.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.android.weighter.R;
import com.android.weighter.StandInTest;
import com.android.weighter.account.activity.LoginActivity;
import com.android.weighter.account.activity.ModifyNicknameActivity;
import com.android.weighter.account.activity.ModifyPhoneActivity;
import com.android.weighter.account.activity.ModifyPsdActivity;
import com.android.weighter.account.net.AccountApi;
import com.android.weighter.activity.MainActivity;
import com.android.weighter.activity.SettingsActivity;
import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.exception.CrashHandler;
import com.android.weighter.commonlib.exception.activity.ExLogActivity;
import com.android.weighter.commonlib.exception.activity.ExLogDetailActivity;
import com.android.weighter.commonlib.widget.ConfirmDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings jobs (password, phone, nickname, log out), session expiry and the crash log. */
public class SettingsJobsTest extends StandInTest {

    /** Registers an account through the app's own account calls, so a test may change it freely. */
    private static void newUser(String phone, String name) {
        // The code is read back through server.sentCode, so register can only follow
        // requestValidateCode; each assertTrue stops the test at once if the server refuses a
        // step.
        assertTrue(AccountApi.requestValidateCode(phone).isSuccess());
        assertTrue(AccountApi.register(phone, PASSWORD, server.sentCode(phone), name).isSuccess());
    }

    /**
     * Before measure and layout a RecyclerView has no children, so
     * findViewHolderForAdapterPosition would return null and the click would throw; the fixed
     * 1080×1920 frame gives holders to the rows near the top that these tests click.
     */
    private static void clickRow(Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Mine tab → 设置 (row 2); Settings rows: 1 modify, 2 bind, 3 nickname. */
    private static SettingsActivity settings(MainActivity main) throws Exception {
        // next is expected to return the activity that the row click started, cast to the class
        // given.
        clickRow(main, R.id.recycler_mine, 2);
        return next(SettingsActivity.class);
    }

    /**
     * row is an adapter position of the settings list (see the numbering on settings()); the
     * caller names the screen class that row should start.
     */
    private static <T extends Activity> T open(SettingsActivity settings, int row, Class<T> type) throws Exception {
        clickRow(settings, R.id.recycler_content, row);
        return next(type);
    }

    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        newUser("13900000001", "用户一");
        ModifyPsdActivity modify = open(settings(login("13900000001", PASSWORD)), 1, ModifyPsdActivity.class);
        // A wrong old password with matching new ones is tried first; the form stays open, so the
        // second try only corrects the old password and reuses the new ones already typed.
        type(modify, R.id.et_old_psd, "000000");
        type(modify, R.id.et_psd, "abc123");
        type(modify, R.id.et_psd_confirm, "abc123");
        click(modify, R.id.btn_apply);
        assertToast("原密码错误！");
        type(modify, R.id.et_old_psd, PASSWORD);
        click(modify, R.id.btn_apply);
        assertToast("密码修改成功！请重新登录");
        // Success ends the session: the login screen opens, the password screen finishes and the
        // session id becomes the empty string; the final login uses the new password.
        next(LoginActivity.class);
        assertTrue(modify.isFinishing());
        assertEquals("", SessionManager.getSessionId());
        login("13900000001", "abc123");
    }

    @Test
    public void changePhoneThenLogInWithIt() throws Exception {
        newUser("13900000002", "用户二");
        ModifyPhoneActivity modify = open(settings(login("13900000002", PASSWORD)), 2, ModifyPhoneActivity.class);
        type(modify, R.id.et_old_phone, "13900000002");
        // The code must be fetched before typeSentCode, which reads back the code sent for the old
        // number.
        click(modify, R.id.btn_fetch_validatecode);
        typeSentCode(modify, "13900000002");
        // PHONE2 already belongs to an account, so the first apply is refused; a free number then
        // succeeds.
        type(modify, R.id.et_new_phone, PHONE2);
        click(modify, R.id.btn_apply);
        assertToast("新手机号已被注册！");
        type(modify, R.id.et_new_phone, "13900000003");
        click(modify, R.id.btn_apply);
        assertToast("绑定手机号修改成功！请重新登录");
        next(LoginActivity.class);
        assertTrue(modify.isFinishing());
        // Logging in with the new number and reading it back from SessionManager shows the binding
        // changed on the server and in the session.
        login("13900000003", PASSWORD);
        assertEquals("13900000003", SessionManager.getPhone());
    }

    @Test
    public void changeNicknameShowsOnMineTab() throws Exception {
        newUser("13900000004", "用户四");
        MainActivity main = login("13900000004", PASSWORD);
        ModifyNicknameActivity modify = open(settings(main), 3, ModifyNicknameActivity.class);
        // The nickname field opens filled with the account's current name.
        assertEquals("用户四", text(modify, R.id.et_nickname));
        // This first name is already held by another account, so the server refuses it and the
        // screen stays open.
        type(modify, R.id.et_nickname, "李四");
        click(modify, R.id.btn_apply);
        assertToast("该昵称已存在");
        type(modify, R.id.et_nickname, "新名字");
        click(modify, R.id.btn_apply);
        assertToast("昵称修改成功！");
        // Success finishes the nickname screen without a new login, and the MainActivity opened
        // before it already shows the new name.
        assertTrue(modify.isFinishing());
        assertEquals("新名字", text(main, R.id.tv_user_name));
    }

    @Test
    public void logoutClosesMainAndOpensLogin() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        SettingsActivity settings = settings(main);
        // btn_edit opens a ConfirmDialog that must be accepted before the log-out happens.
        click(settings, R.id.btn_edit);
        Dialog confirm = null;
        // getShownDialogs keeps every dialog shown so far, so the loop keeps the last
        // ConfirmDialog that is still showing; if there is none, confirm stays null and the next
        // line throws.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ConfirmDialog && d.isShowing()) confirm = d;
        }
        confirm.findViewById(R.id.btn_alertdialog_ok).performClick();
        next(LoginActivity.class);
        // main may finish only after queued work has run, so the test waits for it; the empty
        // session id and user id 0 show that the session was cleared.
        await(main::isFinishing);
        assertTrue(settings.isFinishing());
        assertEquals("", SessionManager.getSessionId());
        assertEquals(0, SessionManager.getUserId());
    }

    @Test
    public void unknownSessionSendsUserBackToLogin() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        SettingsActivity settings = settings(main);
        ModifyPsdActivity modify = open(settings, 1, ModifyPsdActivity.class);
        // The tabs' first loads have answered before the session lapses, so the lapse is the
        // password change's. The password screen shows no toast of its own for a 401, so the last
        // toast is the expiry's.
        settle();
        // Set after settle, so the first call that uses this unknown session id is the password
        // change below.
        SessionManager.setSessionId("expired");
        type(modify, R.id.et_old_psd, PASSWORD);
        type(modify, R.id.et_psd, "abc123");
        type(modify, R.id.et_psd_confirm, "abc123");
        click(modify, R.id.btn_apply);
        assertToast("登录已失效，请重新登录");
        // The expiry closes both main and settings and opens the login screen, as a log-out does.
        await(main::isFinishing);
        assertTrue(settings.isFinishing());
        next(LoginActivity.class);
        assertEquals("", SessionManager.getSessionId());
    }

    @Test
    public void crashIsLoggedAndListedBehindSettingsHeader() throws Exception {
        // CrashHandler must already be the default handler before any screen is opened in this
        // test.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        // Under Robolectric nothing was installed before CrashHandler, so it hands on to nobody
        // and the test JVM goes on.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("秤台测试崩溃"));
        SettingsActivity settings = settings(login(PHONE, PASSWORD));
        settings.findViewById(R.id.header_layout).performLongClick();
        ExLogActivity exLog = next(ExLogActivity.class);
        ListView list = exLog.findViewById(R.id.list_exlog);
        // The count of 1 holds only if no other crash log exists when this test runs.
        assertEquals(1, list.getCount());
        // getView on the adapter builds row 0 without laying out the ListView; performItemClick
        // with that row then opens the detail screen.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(text(row, R.id.tv_exlog_name).startsWith("crash_"));
        list.performItemClick(row, 0, 0);
        ExLogDetailActivity detail = next(ExLogDetailActivity.class);
        // The detail holds the Throwable's text, whose toString form is the class name, a colon
        // and the message, so the class name and message appear together.
        assertTrue(text(detail, R.id.tv_exlog_detail).contains("IllegalStateException: 秤台测试崩溃"));
    }
}
