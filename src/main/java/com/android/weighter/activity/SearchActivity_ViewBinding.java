/*
 * Binds a SearchActivity's views into its fields and attaches click listeners to the clean, search
 * and clean-history buttons; unbind later undoes all of it. The constructor looks up each required
 * id and casts it. For the three clickable views it also keeps the raw view here, so that unbind
 * can detach their listeners after the activity fields are nulled. unbind works once per binding:
 * it clears the activity reference first, and any later call throws.
 */
package com.android.weighter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.commonlib.widget.LoadStatusView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until the first unbind.
   */
  private SearchActivity activity;

  private View cleanView;

  private View searchView;

  private View cleanHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity activity) {
    // The one-argument form searches the window's decor view, so it only finds the ids once the
    // activity's content view has been set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity activity, View view) {
    this.activity = activity;

    activity.headerLayout = Utils.findRequiredViewAsType(view, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
    activity.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
    // Lookup and cast are split here because the same view also gets a listener. The description
    // string is used only in the error that Utils throws when the id is missing or the view has
    // the wrong type.
    View view2 = Utils.findRequiredView(view, R.id.btn_clean, "field 'btnClean' and method 'onViewClicked'");
    activity.btnClean = Utils.castView(view2, R.id.btn_clean, "field 'btnClean'", ImageView.class);
    this.cleanView = view2;
    // The listener receives both this binding and the activity, so the click reaches the
    // activity's onViewClicked.
    view2.setOnClickListener(new SearchCleanClickListener(this, activity));
    View view3 = Utils.findRequiredView(view, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    activity.btnSearch = Utils.castView(view3, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    this.searchView = view3;
    view3.setOnClickListener(new SearchButtonClickListener(this, activity));
    activity.recyclerContent = Utils.findRequiredViewAsType(view, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    activity.loadstatView = Utils.findRequiredViewAsType(view, R.id.loadstat_view, "field 'loadstatView'", LoadStatusView.class);
    View view4 = Utils.findRequiredView(view, R.id.btn_clean_history, "field 'btnCleanHistory' and method 'onViewClicked'");
    activity.btnCleanHistory = Utils.castView(view4, R.id.btn_clean_history, "field 'btnCleanHistory'", TextView.class);
    this.cleanHistoryView = view4;
    view4.setOnClickListener(new SearchCleanHistoryClickListener(this, activity));
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before anything else is reset, so a repeated unbind hits the check above instead of
    // touching stale views.
    this.activity = null;

    activity.headerLayout = null;
    activity.etSearch = null;
    activity.btnClean = null;
    activity.btnSearch = null;
    activity.recyclerContent = null;
    activity.loadstatView = null;
    activity.btnCleanHistory = null;

    // Listeners are removed through the views kept here, because the matching activity fields were
    // already nulled above.
    this.cleanView.setOnClickListener(null);
    this.cleanView = null;
    this.searchView.setOnClickListener(null);
    this.searchView = null;
    this.cleanHistoryView.setOnClickListener(null);
    this.cleanHistoryView = null;
  }
}
