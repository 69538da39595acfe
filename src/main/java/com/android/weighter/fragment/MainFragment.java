/*
 * Shows car, weight and actual totals for four periods at the selected station, and sends taps to
 * other screens. onCreateView binds the views, creates the presenter, registers for three station
 * events and starts a station fetch. When a station is selected, onEvent rebuilds the station
 * chooser and asks the presenter to load periods 0 to 3. The presenter reports back through
 * showSummaryLoading and showStatistics, which use the same period index that openDetail uses to
 * pick a date range. prepareStationDialog rebuilds the chooser each time it is opened or the
 * station list changes, and a chooser that is showing is dismissed on pause.
 */
package com.android.weighter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.activity.BindSiteActivity;
import com.android.weighter.activity.SearchActivity;
import com.android.weighter.activity.WarningRecordActivity;
import com.android.weighter.activity.WeightListActivity;
import com.android.weighter.activity.statistics.AccessStatisticsActivity;
import com.android.weighter.activity.statistics.CarStatisticsActivity;
import com.android.weighter.activity.statistics.RealtimeDashboardStatisticsActivity;
import com.android.weighter.activity.statistics.VarietyStatisticsActivity;
import com.android.weighter.commonlib.base.BaseDialogFragment;
import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.event.EventListener;
import com.android.weighter.commonlib.util.NumberFormatUtil;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.domain.WeightStatisticsInfo;
import com.android.weighter.presenter.StationManager;
import com.android.weighter.presenter.SummaryPresenter;
import com.android.weighter.presenter.SummaryView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with car, weight and actual totals for today, week, month and year at the selected
 * station, plus entry points to search, statistics and station binding. It implements
 * SummaryView so the presenter can drive the loading bars and totals, and EventListener so it
 * can react to station events.
 */
public class MainFragment extends BaseDialogFragment implements SummaryView, EventListener {

   /**
    * Set to null together with currentStation when StationManager has no selected station.
    */
   StationInfo checkedStation;
   /**
    * Copy of StationManager's selected station, taken on each prepareStationDialog call; its name
    * fills tvSiteName, or an empty string when it is null.
    */
   StationInfo currentStation;
   /**
    * Built by prepareStationDialog and still null until a station has been selected, so the click
    * handler and onPause check it before use.
    */
   AlertDialog stationDialog;
   @BindView(R.id.tv_station_name)
   TextView tvSiteName;
   @BindView(R.id.pulltorefresh_scroll)
   PullToRefreshScrollView pulltorefreshScroll;
   @BindView(R.id.tv_weight_cars_today)
   TextView tvWeightCarsToday;
   @BindView(R.id.tv_weight_weights_today)
   TextView tvWeightWeightsToday;
   @BindView(R.id.tv_weight_actual_today)
   TextView tvWeightActualToday;
   @BindView(R.id.tv_weight_cars_week)
   TextView tvWeightCarsWeek;
   @BindView(R.id.tv_weight_weights_week)
   TextView tvWeightWeightsWeek;
   @BindView(R.id.tv_weight_actual_week)
   TextView tvWeightActualWeek;
   @BindView(R.id.tv_weight_cars_month)
   TextView tvWeightCarsMonth;
   @BindView(R.id.tv_weight_weights_month)
   TextView tvWeightWeightsMonth;
   @BindView(R.id.tv_weight_actual_month)
   TextView tvWeightActualMonth;
   @BindView(R.id.tv_weight_cars_year)
   TextView tvWeightCarsYear;
   @BindView(R.id.tv_weight_weights_year)
   TextView tvWeightWeightsYear;
   @BindView(R.id.tv_weight_actual_year)
   TextView tvWeightActualYear;
   /**
    * Made visible by showSummaryLoading and hidden by showStatistics for the matching period.
    */
   @BindView(R.id.progress_summary_loading_today)
   ProgressBar progressSummaryLoadingToday;
   @BindView(R.id.progress_summary_loading_week)
   ProgressBar progressSummaryLoadingWeek;
   @BindView(R.id.progress_summary_loading_month)
   ProgressBar progressSummaryLoadingMonth;
   @BindView(R.id.progress_summary_loading_year)
   ProgressBar progressSummaryLoadingYear;

    /**
     * Refilled by prepareStationDialog in the same order as the dialog's items, so item index j is
     * stations.get(j); it is left as it was when no station is selected.
     */
    List<StationInfo> stations = new ArrayList<StationInfo>();
   /**
    * Created in onCreateView with this fragment as its SummaryView; onEvent and openDetail both
    * depend on it.
    */
   private SummaryPresenter presenter;

    /**
     * Binding has to come first, because the refresh listener goes on pulltorefreshScroll, which
     * ButterKnife.bind assigns. The three event names registered here must match the ones
     * unregistered in onDestroyView. Registering before StationManager.fetchStations means this
     * fragment is already listening when the fetch ends.
     */
    @Nullable
   @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View inflate = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, inflate);
        this.presenter = new SummaryPresenter(this);
        this.pulltorefreshScroll.setOnRefreshListener(new MainRefreshListener(this));
        EventBus.getInstance().register("event_owner_stations_changed", this);
        EventBus.getInstance().register("event_station_selected", this);
        EventBus.getInstance().register("event_fetch_station_finished", this);
        StationManager.fetchStations();
        return inflate;
    }

    /**
     * Returns the same fixed title whatever station is selected.
     */
    @Override
    public final CharSequence getDialogTitle() {
        return "首页";
    }

    // Rebuilds the station chooser dialog from the current station list
    private void prepareStationDialog() {
        final ListResult stationResult = StationManager.getStations();
        final StationInfo selectedStation = StationManager.getSelectedStation();
        this.currentStation = selectedStation;
        this.tvSiteName.setText((this.currentStation == null) ? "" : this.currentStation.name);
        // With no selected station the label is blank, and the method returns before it touches
        // stations or the dialog, so any earlier list and dialog are kept.
        if (selectedStation == null) {
            this.checkedStation = (this.currentStation = null);
            return;
        }
        final ArrayList<String> list = new ArrayList<String>();
        this.stations.clear();
        // n is the item checked in the dialog; it stays 0 when no station matches the selected id,
        // so the first item is checked by default.
        int i = 0;
        int n = 0;
        // A null result or list gives a dialog with no items.
        if (stationResult != null && stationResult.list != null) {
            for (int size = stationResult.list.size(), j = 0; j < size; ++j) {
                final StationInfo stationInfo = (StationInfo) stationResult.list.get(j);
                list.add(stationInfo.name);
                this.stations.add(stationInfo);
                int n2 = n;
                if (selectedStation != null) {
                    n2 = n;
                    // With station ids 5, 9 and 12 and a selected id of 9, the loop ends with n at
                    // 1; with a selected id of 7, n stays 0.
                    if (selectedStation.id == stationInfo.id) {
                        n2 = j;
                    }
                }
                n = n2;
            }
        }
        // A dialog that is showing is dismissed before it is replaced, so the old one is not left
        // on screen.
        if (this.stationDialog != null && this.stationDialog.isShowing()) {
            this.stationDialog.dismiss();
        }
        this.stationDialog = null;
        // The names are copied into an array because setSingleChoiceItems takes a CharSequence[].
        final CharSequence[] array = new CharSequence[list.size()];
        for (int size2 = array.length, k = i; k < size2; ++k) {
            array[k] = list.get(k);
        }
        // Item selection, confirm, cancel and dismiss are each handled by a separate listener
        // object that receives this fragment; item n starts checked.
        this.stationDialog = new AlertDialog.Builder(this.getContext()).setSingleChoiceItems(array, n, new MainItemSelectListener(this)).setPositiveButton(R.string.string_confirm, new MainConfirmListener(this)).setNegativeButton(R.string.string_cancel, new MainCancelListener(this)).setOnDismissListener(new MainDismissListener(this)).create();
    }

    /**
     * Unregisters the same three event names as onCreateView, so the bus stops calling onEvent
     * once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getInstance().unregister("event_owner_stations_changed", this);
        EventBus.getInstance().unregister("event_station_selected", this);
        EventBus.getInstance().unregister("event_fetch_station_finished", this);
    }

   /**
    * Each summary container turns its row and column into openDetail arguments. For example,
    * container_weight_month becomes openDetail(2, 1), which opens VarietyStatisticsActivity with
    * the month range. Ids not handled in the switch do nothing.
    */
   @OnClick({ R.id.btn_qrcode, R.id.tv_search, R.id.sub_item_license, R.id.sub_item_variety, R.id.sub_item_access, R.id.sub_item_dashboard, R.id.sub_item_warnings, R.id.container_car_today, R.id.container_weight_today, R.id.container_amount_today, R.id.container_car_week, R.id.container_weight_week, R.id.container_amount_week, R.id.container_car_month, R.id.container_weight_month, R.id.container_amount_month, R.id.container_car_year, R.id.container_weight_year, R.id.container_amount_year, R.id.container_current_site })
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                this.startActivity(new Intent(this.getContext(), SearchActivity.class));
                break;

            case R.id.sub_item_access:
                this.startActivity(new Intent(this.getContext(), AccessStatisticsActivity.class));
                break;

            case R.id.sub_item_dashboard:
                this.startActivity(new Intent(this.getContext(), RealtimeDashboardStatisticsActivity.class));
                break;

            case R.id.sub_item_warnings:
                this.startActivity(new Intent(this.getContext(), WarningRecordActivity.class));
                break;

            case R.id.sub_item_variety:
                this.startActivity(new Intent(this.getContext(), VarietyStatisticsActivity.class));
                break;

            case R.id.sub_item_license:
                this.startActivity(new Intent(this.getContext(), CarStatisticsActivity.class));
                break;

            case R.id.btn_qrcode:
                this.startActivity(new Intent(this.getContext(), BindSiteActivity.class));
                break;

            case R.id.container_amount_year:
                this.openDetail(3, 2, view.getContext());
                break;

            case R.id.container_amount_week:
                this.openDetail(1, 2, view.getContext());
                break;

            case R.id.container_amount_today:
                this.openDetail(0, 2, view.getContext());
                break;

            case R.id.container_amount_month:
                this.openDetail(2, 2, view.getContext());
                break;

            case R.id.container_car_year:
                this.openDetail(3, 0, view.getContext());
                break;

            case R.id.container_car_week:
                this.openDetail(1, 0, view.getContext());
                break;

            case R.id.container_car_today:
                this.openDetail(0, 0, view.getContext());
                break;

            case R.id.container_car_month:
                this.openDetail(2, 0, view.getContext());
                break;

            case R.id.container_weight_year:
                this.openDetail(3, 1, view.getContext());
                break;

            case R.id.container_weight_week:
                this.openDetail(1, 1, view.getContext());
                break;

            case R.id.container_weight_today:
                this.openDetail(0, 1, view.getContext());
                break;

            case R.id.container_weight_month:
                this.openDetail(2, 1, view.getContext());
                break;

            // The dialog is rebuilt right before it is shown, so its items and checked station
            // follow the latest StationManager state; the null check covers the case where no
            // dialog has been built yet.
            case R.id.container_current_site:
                this.prepareStationDialog();
                if (this.stationDialog != null) {
                    this.stationDialog.show();
                    break;
                }
                break;
        }
    }

    // period: 0 today, 1 week, 2 month, 3 year; type: 0 cars, 1 weights, 2 amounts
    private void openDetail(int period, int type, Context context) {
        final String[] array;
        if (period == 0) {
            array = presenter.getDailyRange();
        }
        else if (period == 1) {
            array = presenter.getWeekRange();
        }
        else if (period == 2) {
            array = presenter.getMonthRange();
        }
        else if (period == 3) {
            array = presenter.getYearRange();
        }
        else {
            array = null;
        }
        // The range array holds the start time at index 0 and the end time at index 1, and both
        // are passed on as extras; a period outside 0 to 3 leaves array null, so nothing opens.
        if (array != null) {
            final String str = array[0];
            final String str2 = array[1];
            // The cars list is the only target that also receives the selected station id.
            if (type == 0) {
                final Intent intent = new Intent(context, WeightListActivity.class);
                intent.putExtra("extra_start_time", str);
                intent.putExtra("extra_end_time", str2);
                intent.putExtra("extra_station_id", StationManager.getSelectedId());
                context.startActivity(intent);
                return;
            }
            // Weights open the variety statistics screen with only the time range.
            if (type == 1) {
                final Intent intent2 = new Intent(context, VarietyStatisticsActivity.class);
                intent2.putExtra("extra_start_time", str);
                intent2.putExtra("extra_end_time", str2);
                context.startActivity(intent2);
                return;
            }
            // Amounts also open the variety statistics screen with only the time range.
            if (type == 2) {
                final Intent intent3 = new Intent(context, VarietyStatisticsActivity.class);
                intent3.putExtra("extra_start_time", str);
                intent3.putExtra("extra_end_time", str2);
                context.startActivity(intent3);
            }
        }
    }

    /**
     * Dismisses a showing chooser so it does not stay open while the fragment is paused; the
     * dialog object is kept and can be shown again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.stationDialog != null && this.stationDialog.isShowing()) {
            this.stationDialog.dismiss();
        }
    }

    /**
     * Makes the progress bar for the given period visible; a period outside 0 to 3 leaves every
     * bar unchanged.
     */
    @Override
    public final void showSummaryLoading(int period) {
        ProgressBar progressBar = null;
        if (period == 0) {
            progressBar = this.progressSummaryLoadingToday;
        } else if (period == 1) {
            progressBar = this.progressSummaryLoadingWeek;
        } else if (period == 2) {
            progressBar = this.progressSummaryLoadingMonth;
        } else if (period == 3) {
            progressBar = this.progressSummaryLoadingYear;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On success, a non-null statistics object has its three totals formatted through
     * NumberFormatUtil.formatCount with the pattern #.###, and a null one shows 0 in all three
     * fields. On failure the three texts keep whatever they showed before.
     */
    @Override
    public final void showStatistics(boolean success, int period, WeightStatisticsInfo statistics) {
        TextView carsView;
        TextView weightsView;
        TextView actualView;
        ProgressBar progressBar;
        // Uses the same 0 to 3 period index as showSummaryLoading.
        if (period == 0) {
            carsView = this.tvWeightCarsToday;
            weightsView = this.tvWeightWeightsToday;
            actualView = this.tvWeightActualToday;
            progressBar = this.progressSummaryLoadingToday;
        } else if (period == 1) {
            carsView = this.tvWeightCarsWeek;
            weightsView = this.tvWeightWeightsWeek;
            actualView = this.tvWeightActualWeek;
            progressBar = this.progressSummaryLoadingWeek;
        } else if (period == 2) {
            carsView = this.tvWeightCarsMonth;
            weightsView = this.tvWeightWeightsMonth;
            actualView = this.tvWeightActualMonth;
            progressBar = this.progressSummaryLoadingMonth;
        } else if (period == 3) {
            carsView = this.tvWeightCarsYear;
            weightsView = this.tvWeightWeightsYear;
            actualView = this.tvWeightActualYear;
            progressBar = this.progressSummaryLoadingYear;
        } else {
            weightsView = null;
            actualView = null;
            carsView = null;
            progressBar = null;
        }
        // The bar is hidden whether or not the load succeeded.
        progressBar.setVisibility(View.GONE);
        if (success) {
            if (statistics != null) {
                carsView.setText(NumberFormatUtil.formatCount("#.###", statistics
                        .TcarNum));
                weightsView.setText(NumberFormatUtil.formatCount("#.###", statistics
                        .Tnet));
                actualView.setText(NumberFormatUtil.formatCount("#.###", statistics
                        .Tsum));
            } else {
                carsView.setText("0");
                weightsView.setText("0");
                actualView.setText("0");
            }
        }
    }

    /**
     * A stations-changed event only rebuilds the chooser, and a station-selected event also
     * reloads all four periods. The fetch-finished event matches neither branch, so it only ends
     * the pull-to-refresh. That step runs for every event, and the null check covers events that
     * arrive after unbind has cleared the field. Any exception is printed instead of being passed
     * back to the bus.
     */
    @Override
    public final void onEvent(final String s, final Bundle bundle) {
        try {
            if ("event_owner_stations_changed".equals(s)) {
                this.prepareStationDialog();
            }
            else if ("event_station_selected".equals(s)) {
                this.prepareStationDialog();
                this.presenter.load(0);
                this.presenter.load(1);
                this.presenter.load(2);
                this.presenter.load(3);
            }
            if (this.pulltorefreshScroll != null) {
                this.pulltorefreshScroll.onRefreshComplete();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
