/*
 * Walks the record screens as a user would from the home screen: keyword search and its rules, the
 * paged record list with its totals, record detail with its photo grid, the photo gallery, and the
 * warning records. The helpers chain together. home logs in and waits until station 1 is selected,
 * openSearch and openTodayList tap home tiles, and openDetail opens the first row of the full
 * first page. rows and awaitRows read the recycler's child views, while swipe and tap synthesize
 * touch sequences and then advance the main looper so the pager can settle.
 */
package com.android.weighter.records;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.weighter.R;
import com.android.weighter.StandInTest;
import com.android.weighter.activity.ImageGalleryActivity;
import com.android.weighter.activity.MainActivity;
import com.android.weighter.activity.SearchActivity;
import com.android.weighter.activity.WarningRecordActivity;
import com.android.weighter.activity.WeighDetailActivity;
import com.android.weighter.activity.WeightListActivity;
import com.android.weighter.presenter.StationManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecordsJobsTest extends StandInTest {

    @Test
    public void keywordSearchListsMatchesWithRecordCounts() throws Exception {
        SearchActivity search = openSearch();
        // This keyword matches one plate. Its row shows the plate and a count of 6 records, the
        // same 6 that searchRowOpensItsRecordsAndTotals expects on the list.
        type(search, R.id.et_search, "京A");
        click(search, R.id.btn_search);
        List<View> rows = awaitRows(search, 1);
        assertEquals("车号：京A12345", text(rows.get(0), R.id.tv_search_result_name));
        assertEquals("6个结果", text(rows.get(0), R.id.tv_search_result_num));
    }

    @Test
    public void searchRules() throws Exception {
        SearchActivity search = openSearch();
        // an empty keyword only tells the user; a rapid second tap is refused
        click(search, R.id.btn_search);
        assertToast("请输入关键字");
        // The toast count before the second tap; an unchanged count afterwards shows that the
        // refused tap posted nothing.
        int toasts = ShadowToast.shownToastCount();
        // Draining the looper around the second tap lets any toast it would post appear before the
        // counts are compared.
        idle();
        click(search, R.id.btn_search);
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // after the interval a tap searches: a sender and a goods row
        Thread.sleep(500);
        type(search, R.id.et_search, "砂");
        click(search, R.id.btn_search);
        // This keyword matches in two fields, so two rows come back: the supplier first and the
        // goods name second.
        List<View> rows = awaitRows(search, 2);
        assertEquals("供货单位：鑫源砂石厂", text(rows.get(0), R.id.tv_search_result_name));
        assertEquals("品名：河砂", text(rows.get(1), R.id.tv_search_result_name));
        // clear empties the field and the list
        click(search, R.id.btn_clean);
        assertEquals("", text(search, R.id.et_search));
        assertEquals(0, rows(search).size());
        // after the interval the keyboard's search action searches too; no match shows the empty status
        Thread.sleep(500);
        idle();
        type(search, R.id.et_search, "无此记录");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // statusText gives "" while the status view is hidden, so the wait ends only once the view
        // shows the empty text.
        await(() -> "暂无数据".equals(statusText(search)));
    }

    @Test
    public void recordListFromHomeTilePagesAndTotals() throws Exception {
        WeightListActivity list = openTodayList();
        RecyclerView rv = list.findViewById(R.id.recycler_content);
        // Only the first page of 20 is loaded at first, while the totals already cover all 24
        // vehicles.
        assertEquals(20, rv.getAdapter().getItemCount());
        await(() -> "24车".equals(text(list, R.id.tv_total_vehicle)));
        assertEquals("596.4吨", text(list, R.id.tv_total_weight));
        assertEquals("594吨", text(list, R.id.tv_total_earn_plan));
        assertEquals("10.736元", text(list, R.id.tv_total_earn_official));
        // scrolling to the end loads the second page; the list then ends in its end row
        rv.smoothScrollToPosition(19);
        await(() -> {
            // Each poll advances the looper by 100 ms so the smooth scroll and the load can
            // progress. 25 is the 24 records plus the end row.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.getAdapter().getItemCount() == 25;
        });
        List<View> rows = rows(rv);
        // Index 24 is the row after the 24 records.
        assertEquals("没有更多了", ((TextView) rows.get(24)).getText().toString());
    }

    @Test
    public void searchRowOpensItsRecordsAndTotals() throws Exception {
        SearchActivity search = openSearch();
        type(search, R.id.et_search, "京A");
        click(search, R.id.btn_search);
        awaitRows(search, 1).get(0).performClick();
        WeightListActivity list = next(WeightListActivity.class);
        await(() -> "6车".equals(text(list, R.id.tv_total_vehicle)));
        // The 7 rows are the 6 matching records plus the end row, so only the first 6 are checked
        // as cards.
        List<View> rows = awaitRows(list, 7);
        for (View card : rows.subList(0, 6)) {
            // Each card's vehicle info ends with the plate that was searched.
            assertTrue(text(card, R.id.tv_vehicle_info).endsWith(" 京A12345"));
        }
        assertEquals("137.3吨", text(list, R.id.tv_total_weight));
        assertEquals("137吨", text(list, R.id.tv_total_earn_plan));
        assertEquals("1.618元", text(list, R.id.tv_total_earn_official));
    }

    @Test
    public void recordDetailShowsLabelledFieldsThenPhotos() throws Exception {
        WeighDetailActivity detail = openDetail();
        RecyclerView rv = detail.findViewById(R.id.recycler_content);
        List<View> rows = rows(rv);
        // Row 0 is the section title, and rows 1 and 2 are label-value pairs, starting with the
        // station code.
        assertEquals("明细", text(rows.get(0), R.id.tv_preference_title));
        assertEquals("站点编号", text(rows.get(1), R.id.tv_weight_pair_name));
        assertEquals("WS0001", text(rows.get(1), R.id.tv_weight_pair_value));
        assertEquals("过磅编号", text(rows.get(2), R.id.tv_weight_pair_name));
        int n = rows.size();
        // The last three rows are the photo section title and the two photos.
        assertEquals("照片", text(rows.get(n - 3), R.id.tv_preference_title));
        GridLayoutManager grid = (GridLayoutManager) rv.getLayoutManager();
        assertEquals(3, grid.getSpanCount());
        // The field row at position 2 spans all 3 columns. The shared top and the larger left of
        // the last two rows show that the photos take one column each.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(2));
        // the two photos share one row
        assertEquals(rows.get(n - 2).getTop(), rows.get(n - 1).getTop());
        assertTrue(rows.get(n - 1).getLeft() > rows.get(n - 2).getLeft());
    }

    @Test
    public void recordDetailFailureShowsServerMessage() throws Exception {
        login(PHONE, PASSWORD);
        // Id 9999 has no record, so the server's message is shown as a toast.
        start(WeighDetailActivity.class, new Intent()
                .putExtra("extra_weight_auto_id", 9999L).putExtra("extra_station_id", 1));
        assertToast("该过磅记录不存在");
    }

    @Test
    public void photoGalleryOpensAtTappedPhotoSwipesAndCloses() throws Exception {
        WeighDetailActivity detail = openDetail();
        List<View> rows = rows(detail.findViewById(R.id.recycler_content));
        // The last row is the second of two photos, so the gallery opens at 2/2.
        rows.get(rows.size() - 1).performClick();
        ImageGalleryActivity gallery = next(ImageGalleryActivity.class);
        assertEquals("2/2", text(gallery, R.id.tv_image_indicator));
        ViewPager pager = gallery.findViewById(R.id.pager_image_gallery);
        // A drag from 1/8 to 7/8 of the width moves rightward, which pages back to the first
        // photo.
        swipe(pager, pager.getWidth() / 8, pager.getWidth() * 7 / 8);
        assertEquals("1/2", text(gallery, R.id.tv_image_indicator));
        assertEquals(0, pager.getCurrentItem());
        // a tap beside the picture closes the gallery
        tap(pager, 0, 1);
        assertTrue(gallery.isFinishing());

        // The second-to-last row is the first photo, so the gallery opens at 1/2.
        rows.get(rows.size() - 2).performClick();
        gallery = next(ImageGalleryActivity.class);
        assertEquals("1/2", text(gallery, R.id.tv_image_indicator));
        pager = gallery.findViewById(R.id.pager_image_gallery);
        ImageView picture = pager.getChildAt(0).findViewById(R.id.iv_image);
        // Waits for the picture to load, so that the centre tap lands on it rather than beside it.
        await(() -> picture.getDrawable() != null);
        // a tap on the picture closes it too
        tap(pager, pager.getWidth() / 2, pager.getHeight() / 2);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void warningRecordsShowHeaderAndRows() throws Exception {
        WarningRecordActivity warnings = start(WarningRecordActivity.class, new Intent());
        ViewGroup header = warnings.findViewById(R.id.header_layout);
        // Child 1 of the header holds the screen title.
        assertEquals("预警记录", ((TextView) header.getChildAt(1)).getText().toString());
        List<View> rows = rows(warnings.findViewById(R.id.recycler_content));
        assertEquals("常规", text(rows.get(0), R.id.tv_preference_title));
        String[][] expected = {{"未审核的过磅", "3992"}, {"作废的过磅", "2296"}, {"删除的过磅", "610"},
                {"系统状态", "6120"}, {"摄像头状态", "38"}, {"仪表状态", "5191"}};
        // One section row plus one row per expected pair.
        assertEquals(expected.length + 1, rows.size());
        for (int i = 0; i < expected.length; i++) {
            // Pair i is at row i + 1 because row 0 is the section title.
            assertEquals(expected[i][0], text(rows.get(i + 1), R.id.tv_subpreference_title));
            assertEquals(expected[i][1], text(rows.get(i + 1), R.id.tv_mark_tip));
        }
    }

    // ---- helpers ----

    private static MainActivity home() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        // Waits until station 1 is selected, so that later screens run against that station.
        await(() -> StationManager.getSelectedId() == 1);
        return main;
    }

    private static SearchActivity openSearch() throws Exception {
        click(home(), R.id.tv_search);
        return next(SearchActivity.class);
    }

    private static WeightListActivity openTodayList() throws Exception {
        click(home(), R.id.container_car_today);
        WeightListActivity list = next(WeightListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_content);
        // Waits for the first page, so callers get data rather than an empty adapter.
        await(() -> rv.getAdapter().getItemCount() > 0);
        return list;
    }

    private static WeighDetailActivity openDetail() throws Exception {
        WeightListActivity list = openTodayList();
        // Waits for all 20 rows of the first page before tapping the first one.
        awaitRows(list, 20).get(0).performClick();
        WeighDetailActivity detail = next(WeighDetailActivity.class);
        RecyclerView rv = detail.findViewById(R.id.recycler_content);
        await(() -> rv.getAdapter().getItemCount() > 0);
        return detail;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String statusText(Activity activity) {
        ViewGroup status = activity.findViewById(R.id.loadstat_view);
        // Child 1 of the status view holds its text; a hidden view gives "".
        return status.getVisibility() == View.VISIBLE ? ((TextView) status.getChildAt(1)).getText().toString() : "";
    }

    private static List<View> awaitRows(Activity activity, int count) throws Exception {
        // Waits for exactly count rows, so a list that grows past count never satisfies the wait.
        await(() -> rows(activity).size() == count);
        return rows(activity);
    }

    private static List<View> rows(Activity activity) {
        return rows(activity.findViewById(R.id.recycler_content));
    }

    private static void swipe(View view, int fromX, int toX) {
        // Every event shares the down time t, so the view treats them as one gesture.
        long t = SystemClock.uptimeMillis();
        int y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Ten moves 10 ms apart step x linearly. From 100 to 700 they land at 160, 220 and so on
        // up to 700, and the up follows at t + 110.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, y, 0));
        // One second of looper time lets the pager finish settling before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void tap(View view, int x, int y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart at the same point form a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
