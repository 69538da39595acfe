/*
 * Shows one day's weighing records for the selected station as a paged card list, under a row of
 * totals, with pull-to-refresh, a load-state view and taps that open a record's detail screen.
 * Loading is gated by shouldRefresh, which is set when a view is created or a station-selected
 * event arrives. Once the page is visible and the adapter exists, setUserVisibleHint fills
 * queryParams with today's date as both start and end plus the station id. It then asks the
 * adapter for the first page and the presenter for totals, and clears the flag. The adapter
 * reports progress through onLoadStarted and onLoadFinished, and the presenter delivers totals
 * through showSearchTotals.
 */
package com.android.weighter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.activity.SearchActivity;
import com.android.weighter.activity.WeighDetailActivity;
import com.android.weighter.adapter.WeighInfoCardAdapter;
import com.android.weighter.commonlib.base.BaseDialogFragment;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.event.EventListener;
import com.android.weighter.commonlib.listener.ItemClickCallback;
import com.android.weighter.commonlib.listener.LoadStateListener;
import com.android.weighter.commonlib.util.DateUtil;
import com.android.weighter.commonlib.util.NumberFormatUtil;
import com.android.weighter.commonlib.widget.LoadStatusView;
import com.android.weighter.domain.WeighInfo;
import com.android.weighter.domain.WeightStatisticsInfo;
import com.android.weighter.presenter.SearchTotalsView;
import com.android.weighter.presenter.SearchPresenter;
import com.android.weighter.presenter.StationManager;
import com.android.weighter.widget.SpaceItemDecoration;

import java.util.Date;

public class SearchFragment extends BaseDialogFragment implements SearchTotalsView, LoadStateListener, ItemClickCallback, EventListener {

    // presenter
    SearchPresenter searchPresenter;

    // adapter
    WeighInfoCardAdapter searchAdapter;

    // ui
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_total_vehicle)
    TextView tvTotalVehicle;
    @BindView(R.id.tv_total_weight)
    TextView tvTotalWeight;
    @BindView(R.id.tv_total_earn_plan)
    TextView tvTotalEarnPlan;
    @BindView(R.id.tv_total_earn_official)
    TextView tvTotalEarnOfficial;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.loadstat_view)
    LoadStatusView loadstatView;

    // data
    Bundle queryParams = new Bundle();
    /**
     * True means the next visible hint must reload. It starts true so that the first display
     * loads.
     */
    private boolean shouldRefresh = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, contentView);

        // The presenter reports back through this fragment as its SearchTotalsView.
        searchPresenter = new SearchPresenter(this);

        // setup query params
        String currentDate = DateUtil.formatDate(new Date());
        // The same date in startTime and endTime limits the query to the current day.
        queryParams.putString("startTime", currentDate);
        queryParams.putString("endTime", currentDate);
        // The station id is read at creation, and setUserVisibleHint reads it again before each
        // load, so a later station change reaches the query.
        queryParams.putInt("stationId", StationManager.getSelectedId());

        searchAdapter = new WeighInfoCardAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration();
        recyclerContent.setLayoutManager(layoutManager);
        recyclerContent.addItemDecoration(spaceItemDecoration);
        recyclerContent.setAdapter(searchAdapter);
        searchAdapter.setClickListener(this);
        // Load-more, swipe-refresh and load-state callbacks are all built around or given this
        // fragment. onLoadStarted and onLoadFinished drive the spinner and the status view.
        searchAdapter.setLoadMoreListener(new SearchRefreshCallback(this));
        searchAdapter.setLoadStateListener(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorBarYellow, R.color.colorBarRed);
        swipeRefreshLayout.setOnRefreshListener(new SearchSwipeRefreshListener(this));

        // Only station changes are observed here. The event just sets shouldRefresh, and
        // onDestroyView unregisters this listener.
        EventBus.getInstance().register("event_station_selected", this);

        // A new view has nothing loaded; a page already visible loads it now.
        shouldRefresh = true;
        setUserVisibleHint(getUserVisibleHint());

        return contentView;
    }

    @Override
    public final CharSequence getDialogTitle() {
        return "查询";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers a visibility hint that arrives before onCreateView. shouldRefresh
        // is cleared only after a load is issued, so such an early hint leaves it set, and
        // onCreateView loads.
        if (isVisibleToUser && shouldRefresh) {
            if (searchAdapter != null) {
                String currentDate = DateUtil.formatDate(new Date());
                queryParams.putString("startTime", currentDate);
                queryParams.putString("endTime", currentDate);
                queryParams.putInt("stationId", StationManager.getSelectedId());
                // Both loads go out together: the adapter's first page with queryParams, and the
                // presenter's totals for the same station id.
                searchAdapter.loadFirstPage(queryParams);
                searchPresenter.load(StationManager.getSelectedId());
                shouldRefresh = false;
            }
        }
    }

    @OnClick({R.id.tv_search, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search field and the button both open SearchActivity, and nothing is passed in
            // the intent.
            case R.id.tv_search:
            case R.id.btn_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
        }
    }

    @Override
    public final void onItemClick(Object data) {
        if (data instanceof WeighInfo) {
            WeighInfo weightData = (WeighInfo) data;
            // The tapped item's stationId is overwritten with the current selection before it goes
            // into the extras, so the detail screen gets the station selected now.
            weightData.stationId = StationManager.getSelectedId();
            Intent intent = new Intent(getContext(), WeighDetailActivity.class);
            intent.putExtra("extra_weight_auto_id", weightData.autoId);
            intent.putExtra("extra_station_id", weightData.stationId);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregister event receiver
        EventBus.getInstance().unregister("event_station_selected", this);
    }

    @Override
    public final void onEvent(String eventName, Bundle eventBundle) {
        if ("event_station_selected".equals(eventName)) {
            // Nothing reloads here. The list and totals refresh on the next setUserVisibleHint
            // call with true.
            shouldRefresh = true;
        }
    }

    @Override
    public final void onLoadStarted(int tag) {
        // Only tag 0 turns the spinner on and other tags leave it as is, while onLoadFinished
        // turns it off whatever the tag.
        if (tag == 0 && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public final void onLoadFinished(boolean succeed, int returnCount, int count) {
        // The spinner is stopped for every result. The null checks cover callbacks that
        // arrive after unbind() cleared the fields.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (loadstatView != null) {
            // The status depends only on count and succeed. For example, count 0 with succeed true
            // gives 1, count 0 with succeed false gives 2, and any nonzero count gives 0 whether
            // or not the latest load succeeded.
            if (count == 0) {
                // nothing loaded: empty or error state
                if (succeed) {
                    loadstatView.setStatus(1);
                } else {
                    loadstatView.setStatus(2);
                }
            } else {
                loadstatView.setStatus(0);
            }
        }
    }

    @Override
    public final void showSearchTotals(WeightStatisticsInfo currentStatistics) {
        // A null statistics object shows zero in all four labels.
        if (currentStatistics != null) {
            // A formatting failure is printed and swallowed, and any labels set before it keep
            // their new text.
            try {
                tvTotalVehicle.setText(NumberFormatUtil.formatCount("#.###", currentStatistics.TcarNum) + "车");
                tvTotalWeight.setText(NumberFormatUtil.formatCount("#.###", currentStatistics.Tnet) + "吨");
                tvTotalEarnOfficial.setText(NumberFormatUtil.formatCount("#.###", currentStatistics.Tsum) + "元");
                // The plan-earnings label shows Tactual with the ton suffix, while the
                // official-earnings label shows Tsum with the yuan suffix.
                tvTotalEarnPlan.setText(NumberFormatUtil.formatCount("#.###", currentStatistics.Tactual) + "吨");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvTotalVehicle.setText(NumberFormatUtil.formatCount("#.###", 0) + "车");
            tvTotalWeight.setText(NumberFormatUtil.formatCount("#.###", 0) + "吨");
            tvTotalEarnOfficial.setText(NumberFormatUtil.formatCount("#.###", 0) + "元");
            tvTotalEarnPlan.setText(NumberFormatUtil.formatCount("#.###", 0) + "吨");
        }
    }
}
