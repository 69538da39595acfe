/*
 * Checks the realtime dashboard screen against a test server whose dashboard listens on port 8889:
 * the meter value and meter rows of the selected station, that the screen stops updating once
 * destroyed, and the failure shown when the configured dashboard host has no listener.
 * openDashboard logs in, waits for station 1 to be selected, taps the dashboard item on the home
 * screen, catches the intent that tap starts and builds the activity from it, so both tests depend
 * on that order.
 */
package com.android.weighter.statistics;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.weighter.R;
import com.android.weighter.StandInTest;
import com.android.weighter.activity.MainActivity;
import com.android.weighter.activity.statistics.RealtimeDashboardStatisticsActivity;
import com.android.weighter.presenter.StationManager;
import com.android.weighter.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 4 of issue 9: the realtime dashboard, fed by the stand-in's dashboard on port 8889. */
public class DashboardJobsTest extends StandInTest {

    /** Replaces the base's start: DashboardClient dials port 8889, fixed in its code. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start("127.0.0.1", 0, 8889);
    }

    /** Logs in, waits for the station, taps 实时仪表 on the home screen and opens the dashboard. */
    private static ActivityController<RealtimeDashboardStatisticsActivity> openDashboard() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        // The dashboard item is tapped only after station 1 is selected, since the screen shows
        // the selected station's meters.
        await(() -> StationManager.getSelectedId() == 1);
        click(main, R.id.sub_item_dashboard);
        // A one-slot array lets the lambda keep the intent it polled, since a lambda may capture
        // only effectively final locals.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so intents of other activities
        // are dropped until the dashboard's own one arrives.
        await(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && intent[0].getComponent().getClassName().equals(RealtimeDashboardStatisticsActivity.class.getName()));
        // setup runs create, start, post-create, resume and visible, so the activity is resumed
        // when returned.
        return Robolectric.buildActivity(RealtimeDashboardStatisticsActivity.class, intent[0]).setup();
    }

    private static String meterRow(RecyclerView rv, int position) {
        // The list must be laid out first; for a position with no view holder this call returns
        // null and the line throws.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return text(row, R.id.tv_dashboard_name) + " " + text(row, R.id.tv_dashboard_status);
    }

    @Test
    public void dashboardShowsTheSelectedStationsMetersUntilTheScreenIsLeft() throws Exception {
        ActivityController<RealtimeDashboardStatisticsActivity> screen = openDashboard();
        RealtimeDashboardStatisticsActivity dashboard = screen.get();
        // 城东一号站 (WS0001) streams four readings a second apart; the fourth: 36.86, status 1, codes 5 and 3
        await(() -> text(dashboard, R.id.tv_console).equals("36.86"));
        RecyclerView rv = dashboard.findViewById(R.id.recycler_content);
        // The list is measured and laid out by hand at 480 by 800 so that view holders exist for
        // the rows read below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertEquals(5, rv.getAdapter().getItemCount()); // meter, split, 1#, 2#, foot
        // Position 1 is the split row and position 4 the foot, so only positions 0, 2 and 3 carry
        // meter values.
        assertEquals("数字 异常", meterRow(rv, 0));
        assertEquals("1# 5", meterRow(rv, 2));
        assertEquals("2# 3", meterRow(rv, 3));

        // The screen is torn down fully; the loop then idles the main looper every 50 ms for 2.5
        // s, so any reading still posted would reach the views.
        screen.pause().stop().destroy();
        long end = System.currentTimeMillis() + 2500; // the stream would have moved on to 0.0 by now
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The console still shows the fourth reading and no toast appeared, so the updates stopped
        // without a failure message.
        assertEquals("36.86", text(dashboard, R.id.tv_console));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHostWhereNothingListensShowsConnectionFailureAndNA() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(R.string.config_sharedprefences), 0).edit()
                .putString("dashboard_host", "127.0.0.2").commit();
        RealtimeDashboardStatisticsActivity dashboard = openDashboard().get();
        assertToast("服务连接失败");
        // After the connection failure the console shows N/A instead of a reading.
        assertEquals("N/A", text(dashboard, R.id.tv_console));
    }
}
