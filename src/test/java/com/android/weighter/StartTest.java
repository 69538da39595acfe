package com.android.weighter;

import android.app.Activity;
import android.content.Intent;

import com.android.weighter.account.activity.LoginActivity;
import com.android.weighter.commonlib.config.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends StandInTest {

    @Test
    public void launcherWithoutSessionOpensLoginWithSavedAccount() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WPApplication);
        SessionManager.setAccount(PHONE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = start(Activity.class.getClassLoader().loadClass(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch);
        assertTrue(main.isFinishing());
        LoginActivity login = next(LoginActivity.class);
        assertEquals(PHONE, text(login, R.id.et_username));
    }
}
