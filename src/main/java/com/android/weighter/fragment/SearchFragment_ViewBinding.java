/*
 * Connects SearchFragment's eight view fields to the inflated layout and attaches click listeners
 * to the search button and the search field. Both clicked views are kept so unbind can detach
 * their listeners. The button is both a field and a click target through one lookup, while the
 * search field gets only a listener. unbind nulls every field it set, detaches both listeners and
 * throws if called again.
 */
package com.android.weighter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.LoadStatusView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View viewSearchButton;

  private View viewSearchField;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the btnSearch field and its listener, and the quoted text names both
    // uses in the error for a missing view.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    viewSearchButton = view;
    view.setOnClickListener(new SearchButtonClickListener(this, target));
    // These lookups fail for a missing id or a wrong type; for example, loadstatView must be a
    // LoadStatusView.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTotalVehicle = Utils.findRequiredViewAsType(source, R.id.tv_total_vehicle, "field 'tvTotalVehicle'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
    target.tvTotalEarnPlan = Utils.findRequiredViewAsType(source, R.id.tv_total_earn_plan, "field 'tvTotalEarnPlan'", TextView.class);
    target.tvTotalEarnOfficial = Utils.findRequiredViewAsType(source, R.id.tv_total_earn_official, "field 'tvTotalEarnOfficial'", TextView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.loadstatView = Utils.findRequiredViewAsType(source, R.id.loadstat_view, "field 'loadstatView'", LoadStatusView.class);
    // The tv_search view is not stored on the fragment; viewSearchField keeps it only so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearchField = view;
    view.setOnClickListener(new SearchFieldClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // target is null after the first unbind, so a second call throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the fragment's null checks in its load callbacks skip the views that
    // are gone.
    target.btnSearch = null;
    target.swipeRefreshLayout = null;
    target.tvTotalVehicle = null;
    target.tvTotalWeight = null;
    target.tvTotalEarnPlan = null;
    target.tvTotalEarnOfficial = null;
    target.recyclerContent = null;
    target.loadstatView = null;

    // Detaching the listeners means the views no longer hold listeners built with this binding and
    // the fragment.
    viewSearchButton.setOnClickListener(null);
    viewSearchButton = null;
    viewSearchField.setOnClickListener(null);
    viewSearchField = null;
  }
}
