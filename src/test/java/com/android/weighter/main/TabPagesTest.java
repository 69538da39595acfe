/*
 * Checks the search, site and mine tabs of MainActivity with MainTabsTest's static helpers plus
 * three local ones. tab clicks a bottom tab, laidOut gives a RecyclerView a 480×800 frame so that
 * it has child rows, and swipeUp scrolls a list toward its end. The site tests compare the exact
 * row list for an admin, a member and a user without stations, and follow rows to the screens they
 * start. pointAppAt sends the app to an address with no server, to reach the failure toast.
 */
package com.android.weighter.main;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.android.weighter.R;
import com.android.weighter.StandInTest;
import com.android.weighter.activity.AboutActivity;
import com.android.weighter.activity.BindSiteActivity;
import com.android.weighter.activity.MainActivity;
import com.android.weighter.activity.MemberManageActivity;
import com.android.weighter.activity.SettingsActivity;
import com.android.weighter.activity.SiteDetailActivity;
import com.android.weighter.activity.SiteQRcodeActivity;
import com.android.weighter.activity.SiteRegisterActivity;
import com.android.weighter.activity.SiteRegisteredSucActivity;
import com.android.weighter.activity.WeighDetailActivity;
import com.android.weighter.adapter.WeighInfoCardAdapter;
import com.android.weighter.commonlib.widget.TabLayout;
import com.android.weighter.fragment.MineFragment;
import com.android.weighter.fragment.SearchFragment;
import com.android.weighter.fragment.SiteFragment;
import com.android.weighter.net.ServerApi;
import com.android.weighter.presenter.StationManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static com.android.weighter.main.MainTabsTest.home;
import static com.android.weighter.main.MainTabsTest.page;
import static com.android.weighter.main.MainTabsTest.rowTitles;
import static com.android.weighter.main.MainTabsTest.started;
import static com.android.weighter.main.MainTabsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 6, jobs 5–7: the search, site and mine tabs. */
public class TabPagesTest extends StandInTest {

    @Before
    public void noStationYet() {
        StationManager.clear();
    }

    /**
     * Tab indexes follow the titles MainTabsTest checks: 0 home, 1 search, 2 site, 3 mine.
     */
    static void tab(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.tb_bottom)).getChildAt(index).performClick();
    }

    /**
     * Child views exist only after layout, so callers repeat this after the adapter's data changes
     * before they read getChildAt.
     */
    static RecyclerView laidOut(View page, int id) {
        RecyclerView rv = page.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /** A finger drags from near the bottom to near the top, stops, then lifts. */
    static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        // The finger starts at y 700 and makes ten moves of 60 pixels each up to y 100 (700 −
        // 10×60); it then stays at y 100 until 600 ms and lifts 10 ms later.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 700, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 700 - i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 610, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void searchTabListsTodaysCardsPagesRefreshesAndOpensDetail() throws Exception {
        MainActivity main = home();
        tab(main, 1);
        View search = page(main, SearchFragment.class);
        // The total shows 24 while the first page holds 20 cards, so the rest must come from
        // paging.
        await(() -> "24车".equals(text(search, R.id.tv_total_vehicle)));
        RecyclerView rv = laidOut(search, R.id.recycler_content);
        await(() -> rv.getAdapter().getItemCount() == 20);
        // A second layout creates child views for the 20 cards now present.
        laidOut(search, R.id.recycler_content);
        assertTrue(text(rv.getChildAt(0), R.id.tv_sender).startsWith("供应商："));
        assertTrue(text(rv.getChildAt(0), R.id.tv_create_time).startsWith(LocalDate.now().toString()));

        // Swipes at most 20 times, stopping once the count leaves 20; the always-true await gives
        // the base class's waiting one pass between swipes.
        for (int i = 0; i < 20 && rv.getAdapter().getItemCount() == 20; i++) {
            swipeUp(rv);
            await(() -> true);
        }
        await(() -> rv.getAdapter().getItemCount() >= 24);

        SwipeRefreshLayout swipe = search.findViewById(R.id.swipe_refresh_layout);
        // Back at the top the list can no longer scroll up, which SwipeRefreshLayout requires
        // before a downward drag starts a refresh.
        rv.scrollToPosition(0);
        laidOut(search, R.id.recycler_content);
        MainTabsTest.pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        // Runs a second of the main looper so that the spinner's animation plays out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Robolectric runs the spinner's animation but, drawing nothing, never tells the spinner view it ended
        java.lang.reflect.Method ended = View.class.getDeclaredMethod("onAnimationEnd");
        ended.setAccessible(true);
        // Every child except the list is the spinner side of the layout, and each gets the end
        // call it would not otherwise get.
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) != rv) {
                ended.invoke(swipe.getChildAt(i));
            }
        }
        // A refresh reloads the first page, so the count drops back to 20.
        await(() -> rv.getAdapter().getItemCount() == 20 && !swipe.isRefreshing());

        laidOut(search, R.id.recycler_content);
        // The first card shows its glideNo, and clicking it starts WeighDetailActivity with that
        // card's autoId and station 1.
        com.android.weighter.domain.WeighInfo first = ((WeighInfoCardAdapter) rv.getAdapter()).getItem(0);
        assertEquals(first.glideNo, text(rv.getChildAt(0), R.id.tv_glide_no));
        rv.getChildAt(0).performClick();
        Intent detail = started();
        assertEquals(WeighDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.autoId, detail.getLongExtra("extra_weight_auto_id", -1));
        assertEquals(1, detail.getIntExtra("extra_station_id", -1));
    }

    @Test
    public void siteTabOfAnAdminWithStations() throws Exception {
        MainActivity main = home();
        tab(main, 2);
        View site = page(main, SiteFragment.class);
        // The exact rows for an admin of station 1, whose expiry is 365 days from today.
        assertEquals(Arrays.asList("当前站点=城东一号站", "到期时间=" + LocalDate.now().plusDays(365), "站点详情",
                "站点二维码", "注册站点", "切换站点", "绑定站点", "成员管理"), rowTitles(site, R.id.recycler_site));
        String[] taps = {"站点详情", "站点二维码", "绑定站点", "成员管理"};
        Class<?>[] screens = {SiteDetailActivity.class, SiteQRcodeActivity.class, BindSiteActivity.class,
                MemberManageActivity.class};
        for (int i = 0; i < taps.length; i++) {
            tapRow(site, R.id.recycler_site, taps[i]);
            Intent intent = started();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only the detail row's intent is checked for the station id.
            if (i == 0) {
                assertEquals(1, intent.getIntExtra("extra_station_id", -1));
            }
        }

        // When the server holds an unused station, the register row opens the success screen for
        // it with a toast instead of the register form.
        tapRow(site, R.id.recycler_site, "注册站点");
        SiteRegisteredSucActivity registered = next(SiteRegisteredSucActivity.class);
        assertToast("已存在未使用的站点");
        assertEquals("城西二号站", text(registered, R.id.tv_site_name));
        assertEquals("WS0002", text(registered, R.id.tv_site_id));

        // Port 1 on the loopback address has no server, so the same tap gives the failure toast
        // and starts nothing.
        pointAppAt("http://127.0.0.1:1/"); // no server there
        tapRow(site, R.id.recycler_site, "注册站点");
        awaitToast("获取信息失败，请再次尝试");
        assertNull(started());
    }

    @Test
    public void siteTabOfAMemberAndOfAUserWithoutStations() throws Exception {
        // PHONE2 is a member of another station, expiring in 200 days; its rows lack member
        // management.
        MainActivity main = login(PHONE2, PASSWORD);
        await(() -> "城南三号站".equals(text(main, R.id.tv_station_name)));
        View site = page(main, SiteFragment.class);
        assertEquals(Arrays.asList("当前站点=城南三号站", "到期时间=" + LocalDate.now().plusDays(200), "站点详情",
                "站点二维码", "注册站点", "切换站点", "绑定站点"), rowTitles(site, R.id.recycler_site));
        assertTrue(rowTitles(page(main, MineFragment.class), R.id.recycler_mine).contains("我的角色=成员"));
        tapRow(site, R.id.recycler_site, "注册站点");
        // For a member, the register row opens the register form.
        next(SiteRegisterActivity.class);

        // After this server call, the next login of PHONE2 gets an empty station list, which the
        // await below waits for.
        assertTrue(ServerApi.changeBind("WS0003", 2).isSuccess());
        MainActivity again = login(PHONE2, PASSWORD);
        await(() -> StationManager.getStations() != null && StationManager.getStations().list.isEmpty());
        // Without stations only the register, switch and bind rows remain.
        assertEquals(Arrays.asList("注册站点", "切换站点", "绑定站点"), rowTitles(page(again, SiteFragment.class), R.id.recycler_site));
        tapRow(page(again, SiteFragment.class), R.id.recycler_site, "注册站点");
        next(SiteRegisterActivity.class);
    }

    @Test
    public void mineTabShowsUserAndRoleAndOpensSettingsShareAbout() throws Exception {
        MainActivity main = home();
        tab(main, 3);
        View mine = page(main, MineFragment.class);
        assertEquals("张三", text(mine, R.id.tv_user_name));
        // The admin's mine tab lists the role row with its mark, then settings, share and about.
        assertEquals(Arrays.asList("我的角色=管理员", "设置", "分享", "关于"), rowTitles(mine, R.id.recycler_mine));

        tapRow(mine, R.id.recycler_mine, "设置");
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
        tapRow(mine, R.id.recycler_mine, "分享");
        // Sharing wraps a text/plain intent carrying string_share_content in a chooser.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(main.getString(R.string.string_share_content), share.getStringExtra(Intent.EXTRA_TEXT));
        tapRow(mine, R.id.recycler_mine, "关于");
        AboutActivity about = next(AboutActivity.class);
        // The about screen shows the app name and version as one line.
        assertEquals("称重助手 1.0", text(about, R.id.tv_app_info));
    }
}
