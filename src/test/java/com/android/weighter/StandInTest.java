package com.android.weighter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.weighter.account.activity.LoginActivity;
import com.android.weighter.activity.MainActivity;
import com.android.weighter.stub.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-in server runs in-process on 127.0.0.1 and the app's
 * settings point at it; the app itself starts as the manifest says (WPApplication).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected static final String PHONE = "13800000001";
    protected static final String PHONE2 = "13800000002";
    protected static final String PASSWORD = "123456";

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start("127.0.0.1", 0, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(R.string.config_sharedprefences), 0).edit()
                .putString("server_url", server.baseUrl())
                .putString("dashboard_host", "127.0.0.1")
                .commit();
    }

    /** Points the app's server_url setting at another address, as the tests that take the server away do. */
    protected static void pointAppAt(String url) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(R.string.config_sharedprefences), 0).edit()
                .putString("server_url", url).commit();
    }

    /** Runs the main looper (where worker threads post their results) until the condition holds. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /** Gives requests already sent a second to answer, then runs what they posted. */
    protected static void settle() throws Exception {
        Thread.sleep(1000);
        await(() -> true);
    }

    /** Waits for the next activity the app starts and starts it. */
    protected static <T extends Activity> T next(final Class<T> type) throws Exception {
        final Intent[] intent = new Intent[1];
        await(() -> {
            intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent[0] != null && type.getName().equals(intent[0].getComponent().getClassName());
        });
        return start(type, intent[0]);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Waits for the fetched code's countdown, then types the code the stand-in texted to the phone. */
    protected static void typeSentCode(Activity activity, String phone) throws Exception {
        await(() -> text(activity, R.id.btn_fetch_validatecode).matches("\\d+s"));
        type(activity, R.id.et_validatecode, server.sentCode(phone));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void awaitToast(final String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through LoginActivity, as a user does, and returns the MainActivity it opens. */
    protected static MainActivity login(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return next(MainActivity.class);
    }

    protected static void assertToast(String text) throws Exception {
        awaitToast(text);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Lays a list out tall enough for all its rows and returns the rows, top to bottom. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The list's row whose view `id` shows `text`, or null. */
    protected static View row(RecyclerView list, int id, String text) {
        for (View row : rows(list)) {
            View view = row.findViewById(id);
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return row;
            }
        }
        return null;
    }
}
