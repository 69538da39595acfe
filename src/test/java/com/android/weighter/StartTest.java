/*
 * Starts the app's launcher activity with only a saved account and checks three things: the
 * launcher finishes, it opens LoginActivity with that account filled in, and nothing further
 * follows.
 */
package com.android.weighter;

import android.app.Activity;
import android.content.Intent;

import com.android.weighter.account.activity.LoginActivity;
import com.android.weighter.commonlib.config.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends StandInTest {

    @Test
    public void launcherWithoutSessionOpensLoginOnceWithSavedAccount() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WPApplication);
        SessionManager.setAccount(PHONE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is read from the package manager, so the test follows whatever the
        // manifest declares.
        Activity main = start(Activity.class.getClassLoader().loadClass(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch);
        assertTrue(main.isFinishing());
        LoginActivity login = next(LoginActivity.class);
        assertEquals(PHONE, text(login, R.id.et_username));
        // The tabs' loads (stations, upgrade) went out without a session: their 401s are no lapse.
        settle();
        // Once what the requests posted has run, no further activity may be queued and no toast
        // shown. Those unauthorised answers must not move the user anywhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
