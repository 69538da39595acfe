/*
 * Checks the in-app upgrade flow under Robolectric: the prompt after login, the download it
 * enqueues, opening the finished file, and that the prompt is skipped on the next start.
 * upgradeDialog finds and verifies the prompt fragment, and enqueued locates the single download
 * request. The SystemDownloads shadow, installed through @Config, reports the package media type
 * for any id that has a request, so the app's completion handling can build its view intent. The
 * forced case starts its own StandInServer from an edited copy of the stub data and points the app
 * at it before logging in.
 */
package com.android.weighter.main;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.weighter.R;
import com.android.weighter.StandInTest;
import com.android.weighter.account.net.AccountApi;
import com.android.weighter.activity.MainActivity;
import com.android.weighter.commonlib.app.StoragePaths;
import com.android.weighter.commonlib.widget.CommonDialog;
import com.android.weighter.stub.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6, job 8: the upgrade prompt on the main screen (1010), its download, and the 6-hour throttle. */
@Config(shadows = UpgradeTest.SystemDownloads.class)
public class UpgradeTest extends StandInTest {
    /**
     * Media type the shadow reports, and the type the opening intent must carry.
     */
    static final String APK = "application/vnd.android.package-archive";

    /** Robolectric's download manager knows no media type of a completed download; the system's does. */
    @Implements(DownloadManager.class)
    public static class SystemDownloads extends ShadowDownloadManager {
        @Implementation
        protected String getMimeTypeForDownloadedFile(long id) {
            // An id with no request yields null, so only a download the app enqueued has a type.
            return getRequest(id) != null ? APK : null;
        }
    }

    static CommonDialog upgradeDialog(MainActivity main) throws Exception {
        // The prompt appears asynchronously after login, so the fragment is awaited by its tag
        // before it is cast and read.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("app upgrade") != null);
        CommonDialog dialog = (CommonDialog) main.getSupportFragmentManager().findFragmentByTag("app upgrade");
        assertEquals("升级提示", text(dialog.getView(), R.id.tv_alterdialog_title));
        assertEquals("1.1版：修复已知问题，提升稳定性。", text(dialog.getView(), R.id.tv_alterdialog_message));
        return dialog;
    }

    /** The request the app enqueued, found among the ids the download manager handed out. */
    static DownloadManager.Request enqueued(long[] id) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
        // Fails unless exactly one download was enqueued, which also guarantees that the scan
        // below stops.
        assertEquals(1, downloads.getRequestCount());
        // The test does not know the ids, so it counts up from 0 to the first id that has a
        // request and leaves it in id[0] for the caller. For example, if the manager issued id 1,
        // id[0] ends as 1 after 0 was checked.
        for (id[0] = 0; downloads.getRequest(id[0]) == null; id[0]++) {
        }
        return downloads.getRequest(id[0]);
    }

    @Test
    public void optionalUpgradeDownloadsThenOpensTheFileAndIsNotAskedAgainWithinSixHours() throws Exception {
        // Taken before login so the stored fetch time can be shown to come from this run.
        long before = System.currentTimeMillis();
        MainActivity main = login(PHONE, PASSWORD);
        CommonDialog dialog = upgradeDialog(main);
        assertTrue(dialog.isCancelable());
        Application app = RuntimeEnvironment.getApplication();
        // The default of 0 makes a missing key fail the comparison.
        assertTrue(app.getSharedPreferences(app.getString(R.string.config_sharedprefences), 0)
                .getLong("fetch_upgrade_time", 0) >= before);

        dialog.getView().findViewById(R.id.btn_alertdialog_ok).performClick();
        // OK on the optional prompt closes it before the download is checked.
        await(() -> !dialog.isAdded());
        long[] id = new long[1];
        DownloadManager.Request request = enqueued(id);
        File file = new File(StoragePaths.getCacheDir(), "weighter-1.1.apk");
        // The URL is built from the server's base URL, and the destination is a file in the app's
        // cache dir.
        assertEquals(server.baseUrl() + "apk/weighter-1.1.apk", shadowOf(request).getUri().toString());
        assertEquals(Uri.fromFile(file), shadowOf(request).getDestination());

        // The completion broadcast carries the enqueued id, and the app answers by starting an
        // activity that views the file.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id[0]));
        Intent[] open = new Intent[1];
        // The array lets the lambda keep the started intent, because lambdas capture only
        // effectively final locals.
        await(() -> (open[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, open[0].getAction());
        assertEquals(Uri.fromFile(file), open[0].getData());
        assertEquals(APK, open[0].getType());

        // A new main screen within the throttle window must not prompt again.
        MainActivity again = start(MainActivity.class, new Intent());
        settle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("app upgrade"));
    }

    @Test
    public void mainScreenIsMadeAgainWhileThePromptShows() throws Exception {
        // Logs in through the API instead of the UI, so that the controller builds the activity
        // and can recreate it.
        assertTrue(AccountApi.login(PHONE, PASSWORD).isSuccess());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        upgradeDialog(main.get());
        // Recreating while the prompt fragment is shown must not finish the activity.
        main.recreate();
        settle();
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void forcedUpgradeCannotBeCancelledAndStaysAfterOk() throws Exception {
        Path data = Files.createTempFile("standin", ".json");
        String json = new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8);
        // The copy differs only in updateModel, where 1 becomes 2. The server started next reads
        // the copy through the standin.data property.
        Files.write(data, json.replace("\"updateModel\": 1", "\"updateModel\": 2").getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.data", data.toString());
        StandInServer forced = StandInServer.start("127.0.0.1", 0, 0);
        // Cleared right after the start so that later servers read their usual data.
        System.clearProperty("standin.data");
        try {
            pointAppAt(forced.baseUrl());
            MainActivity main = login(PHONE, PASSWORD);
            CommonDialog dialog = upgradeDialog(main);
            assertFalse(dialog.isCancelable());
            // Back is pressed on the non-cancelable dialog, and the empty await runs pending work
            // before the check that it still shows.
            dialog.getDialog().onBackPressed();
            await(() -> true);
            assertTrue(dialog.getDialog().isShowing());

            dialog.getView().findViewById(R.id.btn_alertdialog_ok).performClick();
            // OK still enqueues exactly one download, but the forced prompt stays.
            enqueued(new long[1]);
            await(() -> true);
            assertTrue(dialog.getDialog().isShowing());
        } finally {
            // Stops the extra server and removes the temp file even when an assertion fails.
            forced.stop();
            Files.delete(data);
        }
    }
}
