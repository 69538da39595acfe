/*
 * Abstract screen that lists weight statistics for a date range, a time type and an optional
 * category, with a totals row above the list. The list comes from a paged WeightStatisticsAdapter
 * and the totals from StatisticsTotalsPresenter, which reports back through showStatisticsTotals.
 * queryParams is the shared state: the two date listeners, the time-type listener and
 * onActivityResult write into it, while the query button and the load-more callback read it.
 * Changing a filter therefore reloads the list and totals only when the query button is pressed.
 * Subclasses supply the statistic type and category type and may preset or re-key the category
 * value.
 */
package com.android.weighter.activity.base;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.activity.CategoryListActivity;
import com.android.weighter.activity.WeightListActivity;
import com.android.weighter.adapter.TimeTypeAdapter;
import com.android.weighter.adapter.WeightStatisticsAdapter;
import com.android.weighter.commonlib.listener.ItemClickCallback;
import com.android.weighter.commonlib.listener.LoadStateListener;
import com.android.weighter.commonlib.util.DateUtil;
import com.android.weighter.commonlib.util.NumberFormatUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.commonlib.widget.LoadStatusView;
import com.android.weighter.domain.TimeType;
import com.android.weighter.domain.WeightStatisticsInfo;
import com.android.weighter.presenter.StatisticsTotalsView;
import com.android.weighter.presenter.StationManager;
import com.android.weighter.presenter.StatisticsTotalsPresenter;
import com.android.weighter.widget.DividerItemDecoration;
import com.android.weighter.widget.DropDownListSheet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class BaseStatisticsListActivity extends AppBaseActivity
    implements StatisticsTotalsView, LoadStateListener, ItemClickCallback {
  @BindView(R.id.header_layout)
  protected HeaderLayout headerLayout;
  @BindView(R.id.tv_start_time)
  protected TextView tvStartTime;
  @BindView(R.id.container_start_time)
  protected RelativeLayout containerStartTime;
  @BindView(R.id.tv_end_time)
  protected TextView tvEndTime;
  @BindView(R.id.container_end_time)
  protected RelativeLayout containerEndTime;
  @BindView(R.id.iv_project)
  protected ImageView ivProject;
  @BindView(R.id.tv_project)
  protected TextView tvProject;
  @BindView(R.id.container_project)
  protected RelativeLayout containerProject;
  @BindView(R.id.tv_total_vehicle)
  protected TextView tvTotalVehicle;
  @BindView(R.id.tv_total_weight)
  protected TextView tvTotalWeight;
  @BindView(R.id.tv_total_earn_plan)
  protected TextView tvTotalEarnPlan;
  @BindView(R.id.tv_total_earn_official)
  protected TextView tvTotalEarnOfficial;
  @BindView(R.id.recycler_content)
  protected RecyclerView recyclerContent;
  @BindView(R.id.loadstat_view)
  LoadStatusView loadstatView;
  @BindView(R.id.tv_time_type)
  TextView tvTimeType;
  @BindView(R.id.container_time_type)
  RelativeLayout containerTimeType;
  private StatisticsTotalsPresenter statPresenter;
  WeightStatisticsAdapter statisticsAdapter;
  /**
   * Keys used: startTime and endTime hold formatted dates, statVal holds the category value or an
   * empty string for no category, and limitTimeType holds the selected TimeType id.
   */
  Bundle queryParams = new Bundle();
  private DatePickerDialog startDatePicker;
  /**
   * Starts at the current time, is replaced by the intent's start date when that parses, and is
   * updated in place by StatisticsStartDateListener.
   */
  Calendar startCalendar = Calendar.getInstance();
  private DatePickerDialog endDatePicker;
  /**
   * Same as startCalendar but for the end date, updated by StatisticsEndDateListener.
   */
  Calendar endCalendar = Calendar.getInstance();
  DropDownListSheet timeTypeSheet;
  /**
   * Set to the first list item in onCreate before it is read, and replaced later by
   * StatisticsTimeTypeListener.
   */
  TimeType selectedTimeType = null;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_statistics);
    ButterKnife.bind(this);
    statPresenter = new StatisticsTotalsPresenter(this);

    //初始化时间类型选项
    List<TimeType> items = new ArrayList<>();
    // Ids 0, 1 and 2 are what is sent as limitTimeType; the first item is the default selection.
    items.add(new TimeType(0, getString(R.string.time_type_update)));
    items.add(new TimeType(1, getString(R.string.time_type_maozhong)));
    items.add(new TimeType(2, getString(R.string.time_type_pizhong)));
    selectedTimeType = items.get(0);
    tvTimeType.setText(selectedTimeType.desc);

    //获取开始及结束时间
    String startExtra = getIntent().getStringExtra("extra_start_time");
    // Both extras are read as yyyy-MM-dd; a missing or empty value, or one that parseDate returns
    // null for, leaves that calendar at the current date.
    String endExtra = getIntent().getStringExtra("extra_end_time");
    if (!TextUtils.isEmpty(startExtra)) {
      Date start = DateUtil.parseDate("yyyy-MM-dd", startExtra);
      if (start != null) {
        startCalendar.setTime(start);
      }
    }
    if (!TextUtils.isEmpty(endExtra)) {
      Date end = DateUtil.parseDate("yyyy-MM-dd", endExtra);
      if (end != null) {
        endCalendar.setTime(end);
      }
    }
    // The same formatted strings go to the labels and the query parameters, so the labels and the
    // first query agree.
    String queryStart = DateUtil.formatDate(startCalendar.getTime());
    String queryEnd = DateUtil.formatDate(endCalendar.getTime());

    //初始化页面UI
    tvStartTime.setText(queryStart);
    tvEndTime.setText(queryEnd);

    //初始化查询参数
    queryParams.putString("startTime", queryStart);
    queryParams.putString("endTime", queryEnd);
    // getStatVal is empty by default, so the first load has no category filter unless a subclass
    // overrides it.
    queryParams.putString("statVal", getStatVal());
    queryParams.putInt("limitTimeType", selectedTimeType.id);

    //初始化列表UI
    statisticsAdapter = new WeightStatisticsAdapter(getStatType());
    LinearLayoutManager manager = new LinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false);
    DividerItemDecoration decoration = new DividerItemDecoration();
    recyclerContent.setLayoutManager(manager);
    recyclerContent.addItemDecoration(decoration);
    recyclerContent.setAdapter(statisticsAdapter);
    //注册加载更多监听回调
    statisticsAdapter.setLoadMoreListener(
        new StatisticsRefreshListener(this)
    );
    //注册加载状态回调
    statisticsAdapter.setLoadStateListener(this);
    //注册Item点击回调
    statisticsAdapter.setClickListener(this);
    // The first page is requested only after the load-more, load-state and click callbacks are
    // set, so this load's callbacks reach the activity.
    statisticsAdapter.loadFirstPage(queryParams);

    // statType is 0 whenever statVal is empty: statVal "" sends 0, while statVal "5" sends
    // getStatType(). The query button applies the same rule.
    int statType = 0;
    if (!TextUtils.isEmpty(queryParams.getString("statVal"))) {
      statType = getStatType();
    }
    statPresenter.load(
        statType,
        queryParams.getString("statVal"),
        StationManager.getSelectedId(),
        queryParams.getString("startTime"),
        queryParams.getString("endTime"),
        queryParams.getInt("limitTimeType")
    );

    //初始化时间选择UI
    startDatePicker = new DatePickerDialog(this, new StatisticsStartDateListener(this),
        startCalendar.get(Calendar.YEAR),
        startCalendar.get(Calendar.MONTH),
        startCalendar.get(Calendar.DAY_OF_MONTH));
    // Both pickers start at the calendars' values here; the click handler re-syncs them before
    // each show.
    endDatePicker = new DatePickerDialog(this, new StatisticsEndDateListener(this),
        endCalendar.get(Calendar.YEAR),
        endCalendar.get(Calendar.MONTH),
        endCalendar.get(Calendar.DAY_OF_MONTH));

    //初始化时间类型选择UI
    timeTypeSheet = new DropDownListSheet();
    TimeTypeAdapter adapter = new TimeTypeAdapter();
    adapter.setClickListener(new StatisticsTimeTypeListener(this));
    adapter.setItems(items);
    timeTypeSheet.setAdapter(adapter);
  }

  /**
   * Dispatches on the clicked view's id; the ids cover the four containers and the query button.
   */
  @OnClick({R.id.container_start_time, R.id.container_end_time, R.id.container_project, R.id.btn_query, R.id.container_time_type})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.container_start_time:
        // updateDate re-syncs the dialog with startCalendar, and the isShowing check keeps a
        // second tap from reopening a visible dialog.
        if (startDatePicker != null && !startDatePicker.isShowing()) {
          startDatePicker.updateDate(startCalendar.get(Calendar.YEAR),
              startCalendar.get(Calendar.MONTH),
              startCalendar.get(Calendar.DAY_OF_MONTH));
          startDatePicker.setTitle(null);
          startDatePicker.show();
        }
        break;
      case R.id.container_end_time:
        // Same re-sync and double-tap guard as the start picker, using endCalendar.
        if (endDatePicker != null && !endDatePicker.isShowing()) {
          endDatePicker.updateDate(endCalendar.get(Calendar.YEAR),
              endCalendar.get(Calendar.MONTH),
              endCalendar.get(Calendar.DAY_OF_MONTH));
          endDatePicker.setTitle(null);
          endDatePicker.show();
        }
        break;
      case R.id.container_project:
        Intent moveToIntent = new Intent(this, CategoryListActivity.class);
        moveToIntent.putExtra("extra_type", getCategoryType());
        // Request code 1001 must match the check in onActivityResult, which stores the chosen
        // category.
        startActivityForResult(moveToIntent, 1001);
        break;
      // This is where date, time-type and category edits take effect: the first page and the
      // totals are reloaded from the current queryParams.
      case R.id.btn_query:
        if (statisticsAdapter != null) {
          statisticsAdapter.loadFirstPage(queryParams);
        }
        if (statPresenter != null) {
          String statVal = queryParams.getString("statVal");
          int statType = 0;
          if (!TextUtils.isEmpty(statVal)) {
            statType = getStatType();
          }
          statPresenter.load(
              statType,
              statVal,
              StationManager.getSelectedId(),
              queryParams.getString("startTime"),
              queryParams.getString("endTime"),
              queryParams.getInt("limitTimeType")
          );
        }
        break;
      case R.id.container_time_type:
        // isVisible keeps repeated taps from showing the same sheet fragment twice.
        if (timeTypeSheet != null && !timeTypeSheet.isVisible()) {
          timeTypeSheet.show(getSupportFragmentManager(), "time_type");
        }
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Showing dialogs are dismissed before super.onDestroy so they are not left attached to a
    // finishing window; the fields are nulled so the null checks in the click handlers and the
    // time-type listener skip them.
    if (startDatePicker != null && startDatePicker.isShowing()) {
      startDatePicker.dismiss();
    }
    startDatePicker = null;
    if (endDatePicker != null && endDatePicker.isShowing()) {
      endDatePicker.dismiss();
    }
    endDatePicker = null;
    if (timeTypeSheet != null && timeTypeSheet.isVisible()) {
      timeTypeSheet.dismiss();
    }
    timeTypeSheet = null;
    super.onDestroy();
  }

  @Override
  public final void onLoadStarted(int page) {
    if (loadstatView != null) {
      loadstatView.setStatus(3);
    }
  }

  @Override
  public final void onLoadFinished(boolean success, int returnCount, int totalCount) {
    if (loadstatView != null) {
      loadstatView.setStatus(0);
    }
    if (loadstatView != null) {
      if (totalCount == 0) {
        if (success) {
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
  public final void showStatisticsTotals(WeightStatisticsInfo info) {
    // A null info shows zeros with the same units. Otherwise an exception stops the updates where
    // it occurs: if formatting Tsum throws, vehicle and weight show new values while the two earn
    // labels keep their old text.
    if (info != null) {
      try {
        tvTotalVehicle.setText(NumberFormatUtil.formatCount("#.###", info.TcarNum) + "车");
        tvTotalWeight.setText(NumberFormatUtil.formatCount("#.###", info.Tnet) + "吨");
        tvTotalEarnOfficial.setText(NumberFormatUtil.formatCount("#.###", info.Tsum) + "元");
        tvTotalEarnPlan.setText(NumberFormatUtil.formatCount("#.###", info.Tactual) + "吨");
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

  @Override
  public final void onItemClick(Object item) {
    // Items other than WeightStatisticsInfo are ignored. The item's goodsId goes into both extra
    // bundles, and getStatValKey and getStatValFrom choose the key and value put into the filter
    // bundle.
    if (item instanceof WeightStatisticsInfo) {
      WeightStatisticsInfo clickedItem = (WeightStatisticsInfo) item;
      Bundle extraParams = new Bundle();
      extraParams.putString(getStatValKey(), getStatValFrom(clickedItem));
      extraParams.putInt("goodsId", clickedItem.goodsId);
      Intent moveToIntent = new Intent(this, WeightListActivity.class);
      moveToIntent.putExtra("extra_extra_params", extraParams);
      Bundle statParams = new Bundle();
      statParams.putInt("goodsId", clickedItem.goodsId);
      moveToIntent.putExtra("extra_stat_params", statParams);
      moveToIntent.putExtra("extra_stat_type", getStatType());
      moveToIntent.putExtra("extra_stat_val", clickedItem.statisticsVal);
      moveToIntent.putExtra("extra_station_id", StationManager.getSelectedId());
      moveToIntent.putExtra("extra_start_time", statisticsAdapter.getLastParams().getString("startTime"));
      moveToIntent.putExtra("extra_end_time", statisticsAdapter.getLastParams().getString("endTime"));
      startActivity(moveToIntent);
    }
  }

  /**
   * Hook for subclasses: the key under which getStatValFrom's value is stored in
   * extra_extra_params.
   */
  protected String getStatValKey() {
    return "";
  }

  protected String getStatValFrom(WeightStatisticsInfo clickedItem) {
    return clickedItem.statisticsVal;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result with data changes the filter; a cancel keeps the previous category.
    // A value above 0 becomes statVal, so 7 becomes "7", while 0 or a missing extra clears it to
    // an empty string. The list is not reloaded here.
    if (requestCode == 1001) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        int selectedValue = data.getIntExtra("extra_selected_value", 0);
        String selectedName = data.getStringExtra("extra_selected_name");
        if (selectedValue > 0) {
          queryParams.putString("statVal", String.valueOf(selectedValue));
        } else {
          queryParams.putString("statVal", "");
        }
        tvProject.setText(selectedName);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Initial statVal used by onCreate; empty means no category filter until one is picked.
   */
  protected String getStatVal() {
    return "";
  }

  /**
   * Sent as extra_type when opening CategoryListActivity.
   */
  protected abstract int getCategoryType();

  /**
   * Used to build the adapter, for the totals request when a category is set, and as
   * extra_stat_type; it is called from onCreate.
   */
  protected abstract int getStatType();
}
