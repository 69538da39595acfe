package com.android.weighter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.commonlib.widget.LoadStatusView;

/**
 * ButterKnife view binding for WeightListActivity: the constructor looks up each annotated view by
 * id and stores it in the activity's field, and unbind clears them.
 */
public class WeightListActivity_ViewBinding implements Unbinder {
  private WeightListActivity target;

  @UiThread
  public WeightListActivity_ViewBinding(WeightListActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightListActivity_ViewBinding(WeightListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is absent or has another type, naming the field
    // in its message.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.loadstatView = Utils.findRequiredViewAsType(source, R.id.loadstat_view, "field 'loadstatView'", LoadStatusView.class);
    target.tvTotalVehicle = Utils.findRequiredViewAsType(source, R.id.tv_total_vehicle, "field 'tvTotalVehicle'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
    target.tvTotalEarnPlan = Utils.findRequiredViewAsType(source, R.id.tv_total_earn_plan, "field 'tvTotalEarnPlan'", TextView.class);
    target.tvTotalEarnOfficial = Utils.findRequiredViewAsType(source, R.id.tv_total_earn_official, "field 'tvTotalEarnOfficial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightListActivity target = this.target;
    // A second unbind throws, because the first call clears target; the fields are nulled so the
    // activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.recyclerContent = null;
    target.loadstatView = null;
    target.tvTotalVehicle = null;
    target.tvTotalWeight = null;
    target.tvTotalEarnPlan = null;
    target.tvTotalEarnOfficial = null;
  }
}
