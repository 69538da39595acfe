/*
 * Drives MainActivity's four bottom tabs, the home page's totals, station switching and the home
 * entries. Its static helpers (home, totalsLoaded, page, rowTitles, tapRow, pickStation, pullDown,
 * started) are also used by TabPagesTest through static imports. StationManager.clear runs before
 * each test, so the selected station comes from login and storage, not from an earlier test. The
 * tests click views, wait with await for loads to answer, and read the intents of started screens
 * from the application shadow instead of starting most of them.
 */
package com.android.weighter.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.weighter.R;
import com.android.weighter.StandInTest;
import com.android.weighter.activity.BindSiteActivity;
import com.android.weighter.activity.MainActivity;
import com.android.weighter.activity.SearchActivity;
import com.android.weighter.activity.WarningRecordActivity;
import com.android.weighter.activity.WeightListActivity;
import com.android.weighter.activity.statistics.AccessStatisticsActivity;
import com.android.weighter.activity.statistics.CarStatisticsActivity;
import com.android.weighter.activity.statistics.RealtimeDashboardStatisticsActivity;
import com.android.weighter.activity.statistics.VarietyStatisticsActivity;
import com.android.weighter.commonlib.widget.TabLayout;
import com.android.weighter.fragment.MineFragment;
import com.android.weighter.fragment.SearchFragment;
import com.android.weighter.fragment.SiteFragment;
import com.android.weighter.presenter.StationManager;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6, jobs 1–4: the main screen's tabs, the home tab, switching station, the home entries. */
public class MainTabsTest extends StandInTest {

    @Before
    public void noStationYet() {
        // StationManager is reached through static calls, so its selection would outlive a test
        // unless cleared here.
        StationManager.clear();
    }

    /** Logs in as user 1 and waits until the home tab shows the selected station and its totals. */
    static MainActivity home() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        // Waiting for the name and for all four spinners means callers read finished totals;
        // clicks during a running load could be ignored.
        await(() -> !text(main, R.id.tv_station_name).isEmpty() && totalsLoaded(main));
        return main;
    }

    /** A period whose load is still running ignores a new load, so switching waits for all four. */
    static boolean totalsLoaded(MainActivity main) {
        // Each period has its own progress view; only GONE counts as loaded, so VISIBLE and
        // INVISIBLE both mean the load is still running.
        for (int id : new int[] {R.id.progress_summary_loading_today, R.id.progress_summary_loading_week,
                R.id.progress_summary_loading_month, R.id.progress_summary_loading_year}) {
            if (main.findViewById(id).getVisibility() != View.GONE) {
                return false;
            }
        }
        return true;
    }

    static View page(MainActivity main, Class<? extends Fragment> type) {
        // Returns the view of the first held fragment of that type, or null if the fragment
        // manager holds none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** The preference rows of a tab as "title" or "title=mark", laid out as on screen. */
    static List<String> rowTitles(View page, int recyclerId) throws Exception {
        List<String> rows = new ArrayList<>();
        // Rows without a subpreference title are skipped, so the list positions here count titled
        // rows only, which tapRow relies on.
        for (View row : rows((RecyclerView) page.findViewById(recyclerId))) {
            TextView title = row.findViewById(R.id.tv_subpreference_title);
            TextView mark = row.findViewById(R.id.tv_mark_tip);
            if (title != null) {
                // A row whose mark is visible gives its title, "=" and the mark text, e.g. the
                // current-station row with the station name; a hidden mark gives the title alone.
                rows.add(title.getText() + (mark.getVisibility() == View.VISIBLE ? "=" + mark.getText() : ""));
            }
        }
        return rows;
    }

    static void tapRow(View page, int recyclerId, String title) throws Exception {
        RecyclerView rv = page.findViewById(recyclerId);
        // index counts titled rows before the first one that starts with title, so a prefix such
        // as the current-station title still matches the row that carries its mark; if nothing
        // matches, index equals the row count and no click happens.
        int index = 0;
        for (String row : rowTitles(page, recyclerId)) {
            if (row.startsWith(title)) {
                break;
            }
            index++;
        }
        // seen counts only children that have a title, so the index from rowTitles points to the
        // same child.
        int seen = -1;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.tv_subpreference_title) != null && ++seen == index) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
    }

    /** Picks a station in the open single-choice dialog and presses 确定. */
    static void pickStation(String name) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int which = -1;
        // which is the list position whose item text equals name.
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (name.equals(dialog.getListView().getItemAtPosition(i).toString())) {
                which = i;
            }
        }
        // The item click selects the station in the single-choice list, and the positive button
        // confirms it; the wait ensures the dialog has closed before the caller checks the screen.
        dialog.getListView().performItemClick(null, which, which);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !dialog.isShowing());
    }

    /** A finger drags down from the top of the view, as for pull to refresh. */
    static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        // The finger starts at y 10 and lifts at y 900, an 890 pixel downward drag, with each move
        // 20 ms after the one before and the lift at 200 ms.
        float[] ys = {10, 40, 45, 50, 400, 900};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
    }

    static Intent started() {
        // Takes one started intent from the application shadow, or null when none is left, so
        // tests call it right after each click to pair the intent with that click.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceCloses() throws Exception {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tb_bottom);
        ViewPager pager = main.findViewById(R.id.vp_content);
        String[] titles = {"首页", "查询", "站点", "我的"};
        int[] pressed = {R.drawable.ic_vehicle_pressed, R.drawable.ic_tab_search_pressed,
                R.drawable.ic_station_pressed, R.drawable.ic_mine_pressed};
        int[] normal = {R.drawable.ic_vehicle_normal, R.drawable.ic_tab_search_normal,
                R.drawable.ic_station_normal, R.drawable.ic_mine_normal};
        // The taps visit every tab, and each comes from a different one; after each idle only the
        // tapped tab has colorPrimary text and its pressed top drawable (compound drawable index
        // 1), while the others have textSubtitleColor and the normal one.
        for (int tap : new int[]{2, 1, 3, 0}) {
            tabs.getChildAt(tap).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(tap, pager.getCurrentItem());
            for (int i = 0; i < 4; i++) {
                TextView tab = (TextView) tabs.getChildAt(i);
                assertEquals(titles[i], tab.getText().toString());
                assertEquals(ContextCompat.getColor(main, i == tap ? R.color.colorPrimary : R.color.textSubtitleColor),
                        tab.getCurrentTextColor());
                assertEquals(i == tap ? pressed[i] : normal[i],
                        shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId());
            }
        }

        // Toast.makeText gives an app targeting SDK 23 a toast with a text view; Robolectric's gives none
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("backToast");
        // backToast is private; the test gives it a TextView so that its text can be read and its
        // view attached.
        field.setAccessible(true);
        TextView toastView = new TextView(main);
        ((android.widget.Toast) field.get(main)).setView(toastView);
        // The first back press only shows the exit toast and leaves main open.
        main.onBackPressed();
        assertToast(main.getString(R.string.string_back_against_to_exit));
        assertFalse(main.isFinishing());
        // the system shows a toast's view in a window of its own
        main.getWindowManager().addView(toastView, new WindowManager.LayoutParams());
        // With the toast's view now in a window, the second back press finishes main.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsStationTotalsAndPullRefreshes() throws Exception {
        MainActivity main = home();
        // The first station is selected after login and shows 24 cars today.
        assertEquals("城东一号站", text(main, R.id.tv_station_name));
        assertEquals("24", text(main, R.id.tv_weight_cars_today));
        int today = Integer.parseInt(text(main, R.id.tv_weight_cars_today));
        await(() -> main.findViewById(R.id.progress_summary_loading_year).getVisibility() == View.GONE);
        int week = Integer.parseInt(text(main, R.id.tv_weight_cars_week));
        int month = Integer.parseInt(text(main, R.id.tv_weight_cars_month));
        int year = Integer.parseInt(text(main, R.id.tv_weight_cars_year));
        // The totals must nest: today no more than week or month, month no more than year, and
        // year below 44.
        assertTrue(today <= week && today <= month && month <= year && year < 44);
        assertTrue(Double.parseDouble(text(main, R.id.tv_weight_weights_today)) > 0);
        assertTrue(Double.parseDouble(text(main, R.id.tv_weight_actual_today)) > 0);

        PullToRefreshScrollView scroll = main.findViewById(R.id.pulltorefresh_scroll);
        // The drag starts a refresh at once; the test then waits for it to end and checks that the
        // station is unchanged.
        pullDown(scroll);
        assertTrue(scroll.isRefreshing());
        await(() -> !scroll.isRefreshing());
        assertEquals("城东一号站", text(main, R.id.tv_station_name));
    }

    @Test
    public void switchingStationOnHomeOrSiteTabShowsItEverywhere() throws Exception {
        MainActivity main = home();
        // container_current_site opens the station dialog; the new name shows at once, and today's
        // count only after its load answers.
        click(main, R.id.container_current_site);
        pickStation("城南三号站");
        assertEquals("城南三号站", text(main, R.id.tv_station_name));
        await(() -> "2".equals(text(main, R.id.tv_weight_cars_today)));
        View site = page(main, SiteFragment.class);
        // The site and mine tabs show the new station and the role held on it.
        assertTrue(rowTitles(site, R.id.recycler_site).contains("当前站点=城南三号站"));
        assertTrue(rowTitles(page(main, MineFragment.class), R.id.recycler_mine).contains("我的角色=管理员"));
        TextView vehicles = page(main, SearchFragment.class).findViewById(R.id.tv_total_vehicle);
        ((TabLayout) main.findViewById(R.id.tb_bottom)).getChildAt(1).performClick();
        await(() -> vehicles.getText().toString().startsWith("2"));

        // the choice is stored: a new main screen, with nothing selected in memory, shows it again
        StationManager.clear();
        // A new MainActivity with an empty intent and nothing selected in memory must read the
        // station back from storage.
        MainActivity again = start(MainActivity.class, new Intent());
        await(() -> "城南三号站".equals(text(again, R.id.tv_station_name)) && totalsLoaded(again));
        site = page(again, SiteFragment.class);
        // The site tab's switch row opens the same dialog and switches back.
        tapRow(site, R.id.recycler_site, "切换站点");
        pickStation("城东一号站");
        assertEquals("城东一号站", text(again, R.id.tv_station_name));
        assertTrue(rowTitles(site, R.id.recycler_site).contains("当前站点=城东一号站"));
        await(() -> "24".equals(text(again, R.id.tv_weight_cars_today)));
    }

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        MainActivity main = home();
        // LocalDate.toString gives ISO year-month-day text, the form in which the date extras are
        // compared.
        String today = LocalDate.now().toString();
        String monthStart = LocalDate.now().withDayOfMonth(1).toString();
        // ids and screens are parallel: the i-th view must start the i-th screen, and three
        // different entries lead to VarietyStatisticsActivity.
        int[] ids = {R.id.tv_search, R.id.btn_qrcode, R.id.sub_item_variety, R.id.sub_item_license,
                R.id.sub_item_access, R.id.sub_item_dashboard, R.id.sub_item_warnings,
                R.id.container_car_today, R.id.container_weight_month, R.id.container_amount_year};
        Class<?>[] screens = {SearchActivity.class, BindSiteActivity.class, VarietyStatisticsActivity.class,
                CarStatisticsActivity.class, AccessStatisticsActivity.class, RealtimeDashboardStatisticsActivity.class,
                WarningRecordActivity.class, WeightListActivity.class, VarietyStatisticsActivity.class,
                VarietyStatisticsActivity.class};
        List<Intent> intents = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            Intent intent = started();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            intents.add(intent);
            shadowOf(android.os.Looper.getMainLooper()).idle(); // the click debounce lets go
        }
        // Entry 7 (today's cars) spans today only for station 1, entry 8 (month weight) starts on
        // the first of the month, and entry 9 (year amount) runs from the first day of the year to
        // the last day of December.
        Intent cars = intents.get(7);
        assertEquals(today, cars.getStringExtra("extra_start_time"));
        assertEquals(today, cars.getStringExtra("extra_end_time"));
        assertEquals(1, cars.getIntExtra("extra_station_id", -1));
        assertEquals(monthStart, intents.get(8).getStringExtra("extra_start_time"));
        assertEquals(LocalDate.now().withDayOfYear(1).toString(), intents.get(9).getStringExtra("extra_start_time"));
        assertEquals(LocalDate.now().withMonth(12).withDayOfMonth(31).toString(), intents.get(9).getStringExtra("extra_end_time"));

        // Intent 6 is the warnings entry; starting it shows its title among the header's
        // TextViews.
        WarningRecordActivity warnings = start(WarningRecordActivity.class, intents.get(6));
        android.view.ViewGroup header = warnings.findViewById(R.id.header_layout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) header.getChildAt(i)).getText().toString());
            }
        }
        assertTrue(texts.contains("预警记录"));
    }
}
