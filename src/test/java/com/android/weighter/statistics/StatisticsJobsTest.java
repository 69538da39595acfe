/*
 * Exercises the statistics screens opened from the home screen: the car, variety and access lists
 * with their totals and paging, the date and time-type filters that act only on 查询, the rows that
 * open weigh records filtered by their key, and the category picker with its pinyin letter bar and
 * search. Most helpers follow one pattern: a RecyclerView is measured and laid out by hand so its
 * rows exist, then its view holders are read as text. Each test starts with home, which logs in
 * and waits until station 1 is selected. nextIntent, unlike next, only reads the intent of a
 * started activity, for checks where only the filter passed on matters.
 */
package com.android.weighter.statistics;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.weighter.R;
import com.android.weighter.StandInTest;
import com.android.weighter.activity.CategoryListActivity;
import com.android.weighter.activity.MainActivity;
import com.android.weighter.activity.WeightListActivity;
import com.android.weighter.activity.statistics.AccessStatisticsActivity;
import com.android.weighter.activity.statistics.CarStatisticsActivity;
import com.android.weighter.activity.statistics.CollectionStatisticsActivity;
import com.android.weighter.activity.statistics.PaymentStatisticsActivity;
import com.android.weighter.activity.statistics.ReceiveStatisticsActivity;
import com.android.weighter.activity.statistics.SendStatisticsActivity;
import com.android.weighter.activity.statistics.VarietyStatisticsActivity;
import com.android.weighter.commonlib.listener.PagedAdapter;
import com.android.weighter.presenter.StationManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1–3 of issue 9: the statistics lists, the access menu and the category picker. */
public class StatisticsJobsTest extends StandInTest {
    /**
     * Today as yyyy-MM-dd, the form in which the date fields and the record list's date extras are
     * compared.
     */
    private static final String TODAY = LocalDate.now().toString();

    /** Logs in and waits for the home screen to select the first station (城东一号站). */
    private static MainActivity home() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        await(() -> StationManager.getSelectedId() == 1);
        return main;
    }

    /** A tap; idling lets ButterKnife's debounce accept the next one. */
    private static void tap(Activity activity, int id) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView creates view holders only for rows that fit in its laid-out size, so the
     * height passed here decides which positions can be read; the width is 480 for every caller.
     */
    private static RecyclerView layout(RecyclerView rv, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, height);
        return rv;
    }

    private static RecyclerView rows(Activity activity) {
        // At 800 px only the first rows of a list exist; rows further down need a scroll first.
        return layout(activity.findViewById(R.id.recycler_content), 800);
    }

    private static View row(Activity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row outside the laid-out window, so
        // this throws for such a position.
        return rows(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity) {
        // The adapter's count needs no layout, which is why the await polls use it instead of
        // rows.
        return ((RecyclerView) activity.findViewById(R.id.recycler_content)).getAdapter().getItemCount();
    }

    /** Name, goods, net, vehicles, deduction, actual and amount of a statistics row. */
    private static String card(Activity activity, int position) {
        View row = row(activity, position);
        return text(row, R.id.tv_order_number) + " " + text(row, R.id.tv_product_info) + " " + text(row, R.id.tv_weight)
                + " " + text(row, R.id.tv_vehicle_count) + " " + text(row, R.id.tv_total_deduct) + " "
                + text(row, R.id.tv_total_real_weight) + " " + text(row, R.id.tv_amount_receivable);
    }

    private static String totals(Activity activity) {
        // Vehicles, weight and the two earnings fields of the summary bar, for example "24车 596.4吨
        // 594吨 10.736元" for today's car list.
        return text(activity, R.id.tv_total_vehicle) + " " + text(activity, R.id.tv_total_weight) + " "
                + text(activity, R.id.tv_total_earn_plan) + " " + text(activity, R.id.tv_total_earn_official);
    }

    /** Drags the list up past its end, then lifts the finger, as a user scrolls. */
    private static void swipeToEnd(Activity activity) {
        RecyclerView rv = rows(activity);
        // One drag: the finger goes down at y 790, then moves up 50 px every 10 ms to far above
        // the list's top, so the list is dragged past its last row; the up event comes 500 ms
        // after the last move.
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, 790, 0));
        for (int y = 740; y > -5000; y -= 50) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 240, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 240, -5000, 0));
    }

    private static void pickDate(Activity activity, int field, LocalDate date) {
        // Tapping the field's container opens the date dialog, which is then read as Robolectric's
        // latest dialog.
        tap(activity, field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // DatePickerDialog counts months from 0, hence the minus one on the ISO month value.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the OK tap lets the screen write the picked date before the field text is
        // compared; the field id decides whether the start or the end text must show it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(date.toString(), text(activity, field == R.id.container_start_time ? R.id.tv_start_time : R.id.tv_end_time));
    }

    /** Waits for the next activity the app starts and returns its intent without starting it. */
    private static Intent nextIntent(Class<?> type) throws Exception {
        Intent[] intent = new Intent[1];
        // As in a one-slot holder, the array lets the lambda keep the polled intent; intents of
        // other activities are taken and dropped until one of this type arrives.
        await(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(intent[0].getComponent().getClassName()));
        return intent[0];
    }

    /** Labels of the picker rows on screen: section letters and names. */
    private static List<String> labels(CategoryListActivity picker) {
        // Laid out 3000 px tall so that every row of the short lists in these tests gets a view.
        // Each row is either a section header with tv_sorted_title or an item with tv_sorted_name,
        // and the header's text is used when present.
        RecyclerView rv = layout(picker.findViewById(R.id.recycler_content), 3000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View title = rv.getChildAt(i).findViewById(R.id.tv_sorted_title);
            labels.add(((TextView) (title != null ? title : rv.getChildAt(i).findViewById(R.id.tv_sorted_name))).getText().toString());
        }
        return labels;
    }

    private static ListView letterBar(CategoryListActivity picker) {
        ListView bar = picker.findViewById(R.id.pinyin_slide_bar);
        // Laid out at 28 by 700 px so the letter rows have views and positions that the tap and
        // slide below can hit.
        bar.measure(View.MeasureSpec.makeMeasureSpec(28, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 28, 700);
        return bar;
    }

    private static List<String> letters(CategoryListActivity picker) {
        ListView bar = letterBar(picker);
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            letters.add(text(bar.getChildAt(i), R.id.tv_pinyin));
        }
        return letters;
    }

    /** The last row in a short list window (scrollToPosition brings a row from below in at the bottom). */
    private static int lastShown(CategoryListActivity picker) {
        // The window is laid out again on each call, so the last visible position reflects the
        // latest scroll the picker made.
        RecyclerView rv = layout(picker.findViewById(R.id.recycler_content), 100);
        return ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
    }

    /** Taps a picker row and hands the picker's result to the screen that asked, as Android does. */
    private static void pick(Activity caller, CategoryListActivity picker, String label) {
        // indexOf gives -1 for a label without a view, and row then throws. row lays the picker
        // out again at 800 px, so the label must also be among the rows that fit there.
        int position = labels(picker).indexOf(label);
        row(picker, position).performClick();
        // The picker finishing shows the row tap set a result and closed; the caller then gets
        // that result code and intent through receiveResult.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(new Intent(caller, CategoryListActivity.class),
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void carListFromHomeShowsTodayPagesOnAndOpensTheRecordsOfARow() throws Exception {
        // The car list opens from the home screen's license item with today as its range.
        click(home(), R.id.sub_item_license);
        CarStatisticsActivity car = next(CarStatisticsActivity.class);
        // The first page holds 20 rows and the totals text stays empty until the summary arrives,
        // so both are awaited before either is read.
        await(() -> count(car) == 20 && !text(car, R.id.tv_total_vehicle).isEmpty());
        assertEquals("豫H99001 水泥 22.2吨 1车 总扣重:0.2吨 总实重:22吨 9240元", card(car, 0));
        // 107362.5 元 shows as 10.736: NumberFormatUtil's unit for ten thousands is blanked (GAPS part 6)
        assertEquals("24车 596.4吨 594吨 10.736元", totals(car));

        // Dragging past the 20th row makes the list load its next page.
        swipeToEnd(car);
        await(() -> count(car) == 25); // 24 car/goods groups and the end row

        // The drag moved row 0 off screen, so the list is scrolled back to the top before that row
        // is tapped.
        rows(car).scrollToPosition(0);
        row(car, 0).performClick();
        WeightListActivity records = next(WeightListActivity.class);
        // The record list gets the row's keys in extra_extra_params, carId as a string and goodsId
        // as an int, and today as both range ends, since the car list was opened without dates.
        Bundle filter = records.getIntent().getBundleExtra("extra_extra_params");
        assertEquals("8", filter.getString("carId"));
        assertEquals(3, filter.getInt("goodsId"));
        assertEquals(TODAY, records.getIntent().getStringExtra("extra_start_time"));
        assertEquals(TODAY, records.getIntent().getStringExtra("extra_end_time"));
        await(() -> count(records) > 0);
        // The first record of that car and goods today has glide number 100044.
        assertEquals("100044", text(row(records, 0), R.id.tv_glide_no));
    }

    @Test
    public void datePickersAndTimeTypeSheetSetTheNextQuery() throws Exception {
        click(home(), R.id.sub_item_variety);
        VarietyStatisticsActivity variety = next(VarietyStatisticsActivity.class);
        // The variety list opens with today's range before any filter is changed.
        await(() -> count(variety) == 4); // 3 goods and the end row

        // Start three days back and end yesterday, a range that leaves out today.
        pickDate(variety, R.id.container_start_time, LocalDate.now().minusDays(3));
        pickDate(variety, R.id.container_end_time, LocalDate.now().minusDays(1));
        tap(variety, R.id.container_time_type);
        // The time-type sheet is looked up by its fragment tag, time_type.
        DialogFragment sheet = (DialogFragment) variety.getSupportFragmentManager().findFragmentByTag("time_type");
        assertTrue(sheet.isVisible());
        // The sheet's root view is itself the list of time types; position 1 is 毛重时间.
        RecyclerView types = layout((RecyclerView) sheet.getView(), 300);
        assertEquals("毛重时间", text(types.findViewHolderForAdapterPosition(1).itemView, R.id.tv_time_type));
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a type dismisses the sheet and writes the type's name to the field.
        assertFalse(sheet.isAdded());
        assertEquals("毛重时间", text(variety, R.id.tv_time_type));
        assertEquals(4, count(variety)); // nothing reloads before 查询

        tap(variety, R.id.btn_query);
        // After 查询 the list becomes four goods rows and the end row, over four vehicles in the
        // picked range by gross time; both the count and the totals are awaited before either is
        // read.
        await(() -> count(variety) == 5 && text(variety, R.id.tv_total_vehicle).equals("4车"));
        assertEquals("河砂  20.3吨 1车 总扣重:0.2吨 总实重:20.1吨 1608元", card(variety, 0));
        assertEquals("4车 84.8吨 84.4吨 2.868元", totals(variety));
        // getLastParams gives the bundle of the adapter's latest page request; the sheet's
        // position 1 was sent as limitTimeType 1.
        Bundle sent = ((PagedAdapter<?>) rows(variety).getAdapter()).getLastParams();
        assertEquals(1, sent.getInt("limitTimeType"));

        row(variety, 0).performClick(); // the records of 河砂 over the queried dates
        Intent records = nextIntent(WeightListActivity.class);
        // 河砂 is goods 2, and the range passed on is the queried one, not today.
        assertEquals(2, records.getBundleExtra("extra_extra_params").getInt("goodsId"));
        assertEquals(LocalDate.now().minusDays(3).toString(), records.getStringExtra("extra_start_time"));
        assertEquals(LocalDate.now().minusDays(1).toString(), records.getStringExtra("extra_end_time"));

        tap(variety, R.id.container_time_type); // the sheet opens again for another pick
        // The same sheet object is read again, so reopening must reuse that fragment; position 2
        // is 皮重时间.
        types = layout((RecyclerView) sheet.getView(), 300);
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("皮重时间", text(variety, R.id.tv_time_type));
    }

    @Test
    public void homeYearWeightOpensVarietyOverTheYearAndARangeWithoutRecordsShowsNoData() throws Exception {
        click(home(), R.id.container_weight_year);
        VarietyStatisticsActivity variety = next(VarietyStatisticsActivity.class);
        int year = LocalDate.now().getYear();
        // Opened from the year weight on the home screen, the range covers 1 January to 31
        // December of the current year.
        assertEquals(year + "-01-01 " + year + "-12-31", text(variety, R.id.tv_start_time) + " " + text(variety, R.id.tv_end_time));
        await(() -> count(variety) > 0);

        // Only the end date moves, to five years back, so the end lies before the start and no
        // record can fall in the range.
        pickDate(variety, R.id.container_end_time, LocalDate.now().minusYears(5));
        tap(variety, R.id.btn_query);
        await(() -> count(variety) == 0 && text(variety, R.id.tv_total_vehicle).equals("0车"));
        // The load status view shows its message in its second child; 暂无数据 is the empty-list
        // message.
        ViewGroup status = variety.findViewById(R.id.loadstat_view);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("暂无数据", ((TextView) status.getChildAt(1)).getText().toString());
        // The totals drop to zero as well, each with its unit.
        assertEquals("0车 0吨 0吨 0元", totals(variety));
    }

    @Test
    public void accessMenuOpensFourListsAndEachRowFiltersRecordsByItsOwnKey() throws Exception {
        click(home(), R.id.sub_item_access);
        AccessStatisticsActivity menu = next(AccessStatisticsActivity.class);
        // Each entry: the menu item, the list it opens, the expected start of that list's first
        // card, and the filter key and value its first row must pass on to the record list.
        Object[][] entries = {
                {R.id.container_delivery, SendStatisticsActivity.class, "出货 水泥", "weightType", "SO"},
                {R.id.container_incoming, ReceiveStatisticsActivity.class, "进货 水泥", "weightType", "PO"},
                {R.id.container_receiver, PaymentStatisticsActivity.class, "恒通物流园 水泥", "receiverId", "6"},
                {R.id.container_sender, CollectionStatisticsActivity.class, "大兴煤业 水泥", "senderId", "4"},
        };
        for (Object[] entry : entries) {
            tap(menu, (Integer) entry[0]);
            // The class comes out of an Object array, so the cast to an activity class is
            // unchecked.
            @SuppressWarnings("unchecked")
            Activity list = next((Class<? extends Activity>) entry[1]);
            await(() -> count(list) > 0);
            // Only the first two fields of the card, name and goods, are checked here.
            assertTrue(card(list, 0).startsWith((String) entry[2]));
            row(list, 0).performClick();
            Bundle filter = nextIntent(WeightListActivity.class).getBundleExtra("extra_extra_params");
            assertEquals(entry[4], filter.getString((String) entry[3]));
            // In each of the four lists the first row is for goods 3, so goodsId 3 is checked
            // beside each list's own key.
            assertEquals(3, filter.getInt("goodsId"));
            // Each list is finished before the menu's next item is tapped.
            list.finish();
        }
    }

    @Test
    public void projectFieldPicksACarFromPinyinGroupsAndQueriesByIt() throws Exception {
        click(home(), R.id.sub_item_license);
        CarStatisticsActivity car = next(CarStatisticsActivity.class);
        await(() -> count(car) == 20);
        tap(car, R.id.container_project);
        CategoryListActivity picker = next(CategoryListActivity.class);
        // The car field asks the picker for type 3; the last test shows types 0 to 2 giving goods,
        // senders and receivers.
        assertEquals(3, picker.getIntent().getIntExtra("extra_type", -1));
        // 16 rows: 默认, 全部, six letter headers and eight cars, three of them under J.
        await(() -> count(picker) == 16);
        assertEquals(Arrays.asList("默认", "全部", "H", "沪E11223", "J", "京A12345", "冀B67890", "津D13579", "L", "鲁C24680",
                "S", "苏F44556", "Y", "豫H99001", "Z", "浙G77889"), labels(picker));
        // The letter bar has 默认 and the six header letters; 全部 has no letter of its own.
        assertEquals(Arrays.asList("默认", "H", "J", "L", "S", "Y", "Z"), letters(picker));

        assertEquals(1, lastShown(picker)); // 默认 and 全部
        ListView bar = letterBar(picker); // tap on J
        // Tapping J, bar position 2, scrolls to J's header; since the row comes in at the bottom,
        // the last visible position is 4, the header J after 默认, 全部, H and 沪E11223.
        bar.performItemClick(bar.getChildAt(2), 2, 2);
        assertEquals(4, lastShown(picker));
        // L is bar position 3; its header is list position 8, after J's three cars.
        View y = letterBar(picker).getChildAt(3); // slide down the bar onto L
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 14, 5, 0));
        // The move lands on the middle of the L row, between its top and bottom, so it hits that
        // row whatever the row height.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 14, (y.getTop() + y.getBottom()) / 2, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 14, (y.getTop() + y.getBottom()) / 2, 0));
        assertEquals(8, lastShown(picker));

        type(picker, R.id.et_search, "京");
        tap(picker, R.id.btn_search);
        // Searching 京 leaves 默认, 全部, the J header and the one car whose number contains 京.
        await(() -> count(picker) == 4);
        assertEquals(Arrays.asList("默认", "全部", "J", "京A12345"), labels(picker));
        pick(car, picker, "京A12345");
        assertEquals("京A12345", text(car, R.id.tv_project));
        tap(car, R.id.btn_query);
        // Querying by that car gives three rows and the end row, three vehicles in all.
        await(() -> count(car) == 4 && text(car, R.id.tv_total_vehicle).equals("3车"));
        assertEquals("京A12345 水泥 19.4吨 1车 总扣重:0.1吨 总实重:19.3吨 8106元", card(car, 0));

        tap(car, R.id.container_project); // 全部 clears the filter
        CategoryListActivity again = next(CategoryListActivity.class);
        await(() -> count(again) == 16);
        pick(car, again, "全部");
        // 全部 leaves the field empty, and the next query counts all 24 vehicles again.
        assertEquals("", text(car, R.id.tv_project));
        tap(car, R.id.btn_query);
        await(() -> text(car, R.id.tv_total_vehicle).equals("24车"));
    }

    @Test
    public void pickerListsGoodsSendersOrReceiversByTypeAndRefusesOtherTypes() throws Exception {
        // home only logs in and selects station 1; each picker is then started directly with its
        // type.
        home();
        String[][] expected = {
                {"默认", "全部", "H", "河砂", "M", "煤炭", "S", "石子", "水泥"},
                {"默认", "全部", "D", "大兴煤业", "H", "华峰矿业有限公司", "宏达建材公司", "X", "鑫源砂石厂"},
                {"默认", "全部", "C", "城东搅拌站", "H", "恒通物流园", "J", "建工集团三公司", "L", "路桥工程处"},
        };
        // Types 0, 1 and 2 list goods, senders and receivers, each grouped under pinyin letters
        // after 默认 and 全部.
        for (int type = 0; type < 3; type++) {
            CategoryListActivity picker = start(CategoryListActivity.class,
                    new Intent().putExtra("extra_type", type));
            // Waits until the list holds more than one row before its labels are compared.
            await(() -> count(picker) > 1);
            assertEquals(Arrays.asList(expected[type]), labels(picker));
        }
        // Type 4 is refused: the picker finishes at once.
        assertTrue(start(CategoryListActivity.class, new Intent().putExtra("extra_type", 4)).isFinishing());
    }
}
