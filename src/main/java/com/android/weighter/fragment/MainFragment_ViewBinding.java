/*
 * Connects MainFragment's fields and click handling to an inflated view hierarchy, and undoes that
 * connection later. The constructor looks up each required view by id and assigns eighteen of them
 * to the fragment's @BindView fields. It also sets a click listener on each of the twenty
 * clickable views and keeps those views in its own fields. unbind reverses both steps, nulling the
 * fragment's fields and removing every listener, and it can succeed only once per instance.
 */
package com.android.weighter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class MainFragment_ViewBinding implements Unbinder {
     /**
      * Kept until unbind so that call can reach the fragment's fields; a null value marks the
      * bindings as already cleared.
      */
     private MainFragment target;
     private View viewQrcode;
     private View viewCurrentSite;
     private View viewSearch;
     private View viewVariety;
     private View viewLicense;
     private View viewAccess;
     private View viewDashboard;
     private View viewWarnings;
     private View viewCarToday;
     private View viewWeightToday;
     private View viewAmountToday;
     private View viewCarWeek;
     private View viewWeightWeek;
     private View viewAmountWeek;
     private View viewCarMonth;
     private View viewWeightMonth;
     private View viewAmountMonth;
     private View viewCarYear;
     private View viewWeightYear;
     private View viewAmountYear;

    /**
     * Runs on the UI thread. findRequiredViewAsType fails with an error naming the quoted field if
     * the id is missing from the layout or the view has a different type, so a layout that drops
     * one of these ids fails here instead of leaving a null field.
     */
    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, final View view) {
        this.target = target;
        target.tvSiteName = Utils.findRequiredViewAsType(view, R.id.tv_station_name, "field 'tvSiteName'", TextView.class);
        target.pulltorefreshScroll = Utils.findRequiredViewAsType(view, R.id.pulltorefresh_scroll, "field 'pulltorefreshScroll'", PullToRefreshScrollView.class);
        target.tvWeightCarsToday = Utils.findRequiredViewAsType(view, R.id.tv_weight_cars_today, "field 'tvWeightCarsToday'", TextView.class);
        target.tvWeightWeightsToday = Utils.findRequiredViewAsType(view, R.id.tv_weight_weights_today, "field 'tvWeightWeightsToday'", TextView.class);
        target.tvWeightActualToday = Utils.findRequiredViewAsType(view, R.id.tv_weight_actual_today, "field 'tvWeightActualToday'", TextView.class);
        target.tvWeightCarsWeek = Utils.findRequiredViewAsType(view, R.id.tv_weight_cars_week, "field 'tvWeightCarsWeek'", TextView.class);
        target.tvWeightWeightsWeek = Utils.findRequiredViewAsType(view, R.id.tv_weight_weights_week, "field 'tvWeightWeightsWeek'", TextView.class);
        target.tvWeightActualWeek = Utils.findRequiredViewAsType(view, R.id.tv_weight_actual_week, "field 'tvWeightActualWeek'", TextView.class);
        target.tvWeightCarsMonth = Utils.findRequiredViewAsType(view, R.id.tv_weight_cars_month, "field 'tvWeightCarsMonth'", TextView.class);
        target.tvWeightWeightsMonth = Utils.findRequiredViewAsType(view, R.id.tv_weight_weights_month, "field 'tvWeightWeightsMonth'", TextView.class);
        target.tvWeightActualMonth = Utils.findRequiredViewAsType(view, R.id.tv_weight_actual_month, "field 'tvWeightActualMonth'", TextView.class);
        target.tvWeightCarsYear = Utils.findRequiredViewAsType(view, R.id.tv_weight_cars_year, "field 'tvWeightCarsYear'", TextView.class);
        target.tvWeightWeightsYear = Utils.findRequiredViewAsType(view, R.id.tv_weight_weights_year, "field 'tvWeightWeightsYear'", TextView.class);
        target.tvWeightActualYear = Utils.findRequiredViewAsType(view, R.id.tv_weight_actual_year, "field 'tvWeightActualYear'", TextView.class);
        target.progressSummaryLoadingToday = Utils.findRequiredViewAsType(view, R.id.progress_summary_loading_today, "field 'progressSummaryLoadingToday'", ProgressBar.class);
        target.progressSummaryLoadingWeek = Utils.findRequiredViewAsType(view, R.id.progress_summary_loading_week, "field 'progressSummaryLoadingWeek'", ProgressBar.class);
        target.progressSummaryLoadingMonth = Utils.findRequiredViewAsType(view, R.id.progress_summary_loading_month, "field 'progressSummaryLoadingMonth'", ProgressBar.class);
        target.progressSummaryLoadingYear = Utils.findRequiredViewAsType(view, R.id.progress_summary_loading_year, "field 'progressSummaryLoadingYear'", ProgressBar.class);
        // Click targets are found with findRequiredView, which checks only that the id exists; the
        // quoted text names onViewClicked for the error message.
        this.viewQrcode = Utils.findRequiredView(view, R.id.btn_qrcode, "method 'onViewClicked'");

        // Every listener is built with both this binding and the fragment.
        this.viewQrcode.setOnClickListener(new MainQrcodeClickListener(this, target));
        this.viewCurrentSite = Utils.findRequiredView(view, R.id.container_current_site, "method 'onViewClicked'");

        this.viewCurrentSite.setOnClickListener(new MainCurrentSiteClickListener(this, target));
        this.viewSearch = Utils.findRequiredView(view, R.id.tv_search, "method 'onViewClicked'");

        this.viewSearch.setOnClickListener(new MainSearchClickListener(this, target));
        this.viewVariety = Utils.findRequiredView(view, R.id.sub_item_variety, "method 'onViewClicked'");

        this.viewVariety.setOnClickListener(new MainVarietyClickListener(this, target));
        this.viewLicense = Utils.findRequiredView(view, R.id.sub_item_license, "method 'onViewClicked'");

        this.viewLicense.setOnClickListener(new MainLicenseClickListener(this, target));
        this.viewAccess = Utils.findRequiredView(view, R.id.sub_item_access, "method 'onViewClicked'");

        this.viewAccess.setOnClickListener(new MainAccessClickListener(this, target));
        this.viewDashboard = Utils.findRequiredView(view, R.id.sub_item_dashboard, "method 'onViewClicked'");

        this.viewDashboard.setOnClickListener(new MainDashboardWarningsClickListener(this, target));
        this.viewWarnings = Utils.findRequiredView(view, R.id.sub_item_warnings, "method 'onViewClicked'");

        this.viewWarnings.setOnClickListener(new MainDashboardWarningsClickListener(this, target));
        // The twelve summary containers follow the same find-then-listen pattern as the view
        // above, one pair of lines per container, ordered today, week, month, year.
        this.viewCarToday = Utils.findRequiredView(view, R.id.container_car_today, "method 'onViewClicked'");

        this.viewCarToday.setOnClickListener(new MainCarTodayClickListener(this, target));
        this.viewWeightToday = Utils.findRequiredView(view, R.id.container_weight_today, "method 'onViewClicked'");

        this.viewWeightToday.setOnClickListener(new MainWeightTodayClickListener(this, target));
        this.viewAmountToday = Utils.findRequiredView(view, R.id.container_amount_today, "method 'onViewClicked'");

        this.viewAmountToday.setOnClickListener(new MainAmountTodayClickListener(this, target));
        this.viewCarWeek = Utils.findRequiredView(view, R.id.container_car_week, "method 'onViewClicked'");

        this.viewCarWeek.setOnClickListener(new MainCarWeekClickListener(this, target));
        this.viewWeightWeek = Utils.findRequiredView(view, R.id.container_weight_week, "method 'onViewClicked'");

        this.viewWeightWeek.setOnClickListener(new MainWeightWeekClickListener(this, target));
        this.viewAmountWeek = Utils.findRequiredView(view, R.id.container_amount_week, "method 'onViewClicked'");

        this.viewAmountWeek.setOnClickListener(new MainAmountWeekClickListener(this, target));
        this.viewCarMonth = Utils.findRequiredView(view, R.id.container_car_month, "method 'onViewClicked'");

        this.viewCarMonth.setOnClickListener(new MainCarMonthClickListener(this, target));
        this.viewWeightMonth = Utils.findRequiredView(view, R.id.container_weight_month, "method 'onViewClicked'");

        this.viewWeightMonth.setOnClickListener(new MainWeightMonthClickListener(this, target));
        this.viewAmountMonth = Utils.findRequiredView(view, R.id.container_amount_month, "method 'onViewClicked'");

        this.viewAmountMonth.setOnClickListener(new MainAmountMonthClickListener(this, target));
        this.viewCarYear = Utils.findRequiredView(view, R.id.container_car_year, "method 'onViewClicked'");

        this.viewCarYear.setOnClickListener(new MainCarYearClickListener(this, target));
        this.viewWeightYear = Utils.findRequiredView(view, R.id.container_weight_year, "method 'onViewClicked'");

        this.viewWeightYear.setOnClickListener(new MainWeightYearClickListener(this, target));
        // Last container bound; unbind clears the twenty clickable views in this same order.
        this.viewAmountYear = Utils.findRequiredView(view, R.id.container_amount_year, "method 'onViewClicked'");

        this.viewAmountYear.setOnClickListener(new MainAmountYearClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and checked first, so a second unbind throws instead of clearing the
        // fields again.
        final MainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fragment fields, so this binding drops its reference while the local
        // copy is still used below.
        this.target = null;
        // Nulling the bound fields lets fragment code such as onEvent check pulltorefreshScroll
        // for null after the view is gone.
        target.tvSiteName = null;
        target.pulltorefreshScroll = null;
        target.tvWeightCarsToday = null;
        target.tvWeightWeightsToday = null;
        target.tvWeightActualToday = null;
        target.tvWeightCarsWeek = null;
        target.tvWeightWeightsWeek = null;
        target.tvWeightActualWeek = null;
        target.tvWeightCarsMonth = null;
        target.tvWeightWeightsMonth = null;
        target.tvWeightActualMonth = null;
        target.tvWeightCarsYear = null;
        target.tvWeightWeightsYear = null;
        target.tvWeightActualYear = null;
        target.progressSummaryLoadingToday = null;
        target.progressSummaryLoadingWeek = null;
        target.progressSummaryLoadingMonth = null;
        target.progressSummaryLoadingYear = null;
        // Each listener is removed before the view reference is dropped, so the views stop holding
        // listeners that point at this binding and the fragment.
        this.viewQrcode.setOnClickListener(null);
        this.viewQrcode = null;
        this.viewCurrentSite.setOnClickListener(null);
        this.viewCurrentSite = null;
        this.viewSearch.setOnClickListener(null);
        this.viewSearch = null;
        this.viewVariety.setOnClickListener(null);
        this.viewVariety = null;
        this.viewLicense.setOnClickListener(null);
        this.viewLicense = null;
        this.viewAccess.setOnClickListener(null);
        this.viewAccess = null;
        this.viewDashboard.setOnClickListener(null);
        this.viewDashboard = null;
        this.viewWarnings.setOnClickListener(null);
        this.viewWarnings = null;
        // The summary containers are released with the same remove-then-null pattern.
        this.viewCarToday.setOnClickListener(null);
        this.viewCarToday = null;
        this.viewWeightToday.setOnClickListener(null);
        this.viewWeightToday = null;
        this.viewAmountToday.setOnClickListener(null);
        this.viewAmountToday = null;
        this.viewCarWeek.setOnClickListener(null);
        this.viewCarWeek = null;
        this.viewWeightWeek.setOnClickListener(null);
        this.viewWeightWeek = null;
        this.viewAmountWeek.setOnClickListener(null);
        this.viewAmountWeek = null;
        this.viewCarMonth.setOnClickListener(null);
        this.viewCarMonth = null;
        this.viewWeightMonth.setOnClickListener(null);
        this.viewWeightMonth = null;
        this.viewAmountMonth.setOnClickListener(null);
        this.viewAmountMonth = null;
        this.viewCarYear.setOnClickListener(null);
        this.viewCarYear = null;
        this.viewWeightYear.setOnClickListener(null);
        this.viewWeightYear = null;
        // Last clickable view released; afterwards only the thrown state check remains if unbind
        // is called again.
        this.viewAmountYear.setOnClickListener(null);
        this.viewAmountYear = null;
    }

}
