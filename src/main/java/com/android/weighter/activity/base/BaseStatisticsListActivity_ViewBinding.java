/*
 * Binds the statistics screen's views into the activity's fields and attaches click listeners to
 * the start-date, end-date, category and time-type containers and to the query button. The
 * constructor looks each view up under a root view, which the one-argument form takes from the
 * window's decor view, and keeps the five clickable views in its own fields. unbind reverses this
 * once: it clears the target's view fields, detaches and drops the listeners, and throws if called
 * again.
 */
package com.android.weighter.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.commonlib.widget.LoadStatusView;

public class BaseStatisticsListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private BaseStatisticsListActivity target;

  /**
   * Kept so unbind can detach its listener; btn_query has no field on the activity, so this is its
   * only reference here.
   */
  private View viewQuery;

  /**
   * The clickable views are kept in this binding because unbind must reach them after the target's
   * fields are nulled.
   */
  private View viewProject;

  private View viewEndTime;

  private View viewTimeType;

  private View viewStartTime;

  @UiThread
  public BaseStatisticsListActivity_ViewBinding(BaseStatisticsListActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set, as
    // BaseStatisticsListActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseStatisticsListActivity_ViewBinding(final BaseStatisticsListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // Clickable containers are fetched untyped first so the same view can be stored, cast into the
    // field and given its listener.
    view = Utils.findRequiredView(source, R.id.container_start_time, "field 'containerStartTime' and method 'onViewClicked'");
    target.containerStartTime = Utils.castView(view, R.id.container_start_time, "field 'containerStartTime'", RelativeLayout.class);
    viewStartTime = view;
    view.setOnClickListener(new StatisticsStartTimeClickListener(this, target));
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_end_time, "field 'containerEndTime' and method 'onViewClicked'");
    target.containerEndTime = Utils.castView(view, R.id.container_end_time, "field 'containerEndTime'", RelativeLayout.class);
    viewEndTime = view;
    view.setOnClickListener(new StatisticsEndTimeClickListener(this, target));
    target.ivProject = Utils.findRequiredViewAsType(source, R.id.iv_project, "field 'ivProject'", ImageView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_project, "field 'containerProject' and method 'onViewClicked'");
    target.containerProject = Utils.castView(view, R.id.container_project, "field 'containerProject'", RelativeLayout.class);
    viewProject = view;
    view.setOnClickListener(new StatisticsProjectClickListener(this, target));
    target.tvTotalVehicle = Utils.findRequiredViewAsType(source, R.id.tv_total_vehicle, "field 'tvTotalVehicle'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
    target.tvTotalEarnPlan = Utils.findRequiredViewAsType(source, R.id.tv_total_earn_plan, "field 'tvTotalEarnPlan'", TextView.class);
    target.tvTotalEarnOfficial = Utils.findRequiredViewAsType(source, R.id.tv_total_earn_official, "field 'tvTotalEarnOfficial'", TextView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.loadstatView = Utils.findRequiredViewAsType(source, R.id.loadstat_view, "field 'loadstatView'", LoadStatusView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_time_type, "field 'containerTimeType' and method 'onViewClicked'");
    target.containerTimeType = Utils.castView(view, R.id.container_time_type, "field 'containerTimeType'", RelativeLayout.class);
    viewTimeType = view;
    view.setOnClickListener(new StatisticsTimeTypeClickListener(this, target));
    // The query button is bound only for its click listener; the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onViewClicked'");
    viewQuery = view;
    view.setOnClickListener(new StatisticsQueryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseStatisticsListActivity target = this.target;
    // A second unbind fails fast here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so the binding is marked as cleared before the fields are reset.
    this.target = null;

    target.headerLayout = null;
    target.tvStartTime = null;
    target.containerStartTime = null;
    target.tvEndTime = null;
    target.containerEndTime = null;
    target.ivProject = null;
    target.tvProject = null;
    target.containerProject = null;
    target.tvTotalVehicle = null;
    target.tvTotalWeight = null;
    target.tvTotalEarnPlan = null;
    target.tvTotalEarnOfficial = null;
    target.recyclerContent = null;
    target.loadstatView = null;
    target.tvTimeType = null;
    target.containerTimeType = null;

    // Listeners are removed so the views no longer hold the listeners built with this binding and
    // target, then the view references are dropped.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewProject.setOnClickListener(null);
    viewProject = null;
    viewTimeType.setOnClickListener(null);
    viewTimeType = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
  }
}
