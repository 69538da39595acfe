/*
 * Checks commonlib helpers under Robolectric without the server: EventBus delivery while a
 * listener removes itself, PagedAdapter's scroll listener after re-attaching, ViewClickUtil's
 * click interval and NumberFormatUtil's count format. Each test builds its own views and adapters;
 * EventBus is taken from getInstance, so its listeners are shared with other code in the JVM.
 */
package com.android.weighter.commonlib;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.weighter.R;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.event.EventListener;
import com.android.weighter.commonlib.listener.PagedAdapter;
import com.android.weighter.commonlib.util.NumberFormatUtil;
import com.android.weighter.commonlib.util.ViewClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shared rules the screens rest on: the event bus, paging, click throttling and totals. */
@RunWith(RobolectricTestRunner.class)
public class CommonLibTest {

    @Test
    public void listenerMayUnregisterWhileAnEventIsDispatchedAndTheOthersStillHearIt() {
        final EventBus bus = EventBus.getInstance();
        final List<String> heard = new ArrayList<>();
        EventListener once = new EventListener() {
            @Override public void onEvent(String eventName, Bundle bundle) {
                heard.add("once");
                bus.unregister("event_test", this);
            }
        };
        EventListener always = (eventName, bundle) -> heard.add("always");
        bus.register("event_test", once);
        bus.register("event_test", always);
        // The first dispatch reaches both listeners even though once unregisters itself during it;
        // the second reaches only always. That gives once, always, always, and a thrown exception
        // or a skipped listener would change the list.
        bus.dispatch("event_test", null);
        bus.dispatch("event_test", null);
        assertEquals(Arrays.asList("once", "always", "always"), heard);
    }

    @Test
    public void pagedListListensForScrollingAgainWhenItsAdapterIsSetAnew() throws Exception {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        PagedAdapter<String> adapter = new PagedAdapter<>(R.layout.item_sorted_name);
        adapter.setLoadMoreListener(() -> { });
        list.setAdapter(adapter);
        // Detaching and re-attaching the same adapter; reflection then reads RecyclerView's
        // private mScrollListeners and expects exactly one, so re-attaching neither drops the
        // load-more listener nor adds a second.
        list.setAdapter(null);
        list.setAdapter(adapter);
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        assertEquals(1, ((List<?>) listeners.get(list)).size());
    }

    @Test
    public void aClickWithinHalfASecondOfTheLastTakenOneIsDropped() throws Exception {
        View search = new View(RuntimeEnvironment.getApplication());
        // For one view the first check passes and an immediate second is dropped; after a 600 ms
        // sleep, more than half a second, a check passes again and the next immediate one is
        // dropped again.
        assertTrue(ViewClickUtil.checkClickInterval(search, TimeUnit.MILLISECONDS));
        assertFalse(ViewClickUtil.checkClickInterval(search, TimeUnit.MILLISECONDS));
        Thread.sleep(600);
        assertTrue(ViewClickUtil.checkClickInterval(search, TimeUnit.MILLISECONDS));
        assertFalse(ViewClickUtil.checkClickInterval(search, TimeUnit.MILLISECONDS));
    }

    @Test
    public void countsOverTenThousandKeepTheirFraction() {
        // 15000 becomes 1.5 units of ten thousand; the pattern "#.###" keeps the fraction and
        // drops trailing zeros.
        assertEquals("1.5", NumberFormatUtil.formatCount("#.###", 15000));
    }
}
