/*
 * Binds the header and list views of a SettingsActivity and routes btn_edit clicks to it through
 * SettingsViewClickListener. That view is kept here so unbind can detach its listener. unbind
 * clears the activity reference first, and any second call throws.
 */
package com.android.weighter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.HeaderLayout;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity activity;

  private View editView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity activity, View view) {
    this.activity = activity;

    activity.headerLayout = Utils.findRequiredViewAsType(view, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
    activity.recyclerContent = Utils.findRequiredViewAsType(view, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    // btn_edit has no matching field on the activity; only its click method is bound, so this
    // binding is the only holder of the view.
    View view2 = Utils.findRequiredView(view, R.id.btn_edit, "method 'onViewClicked'");
    this.editView = view2;
    view2.setOnClickListener(new SettingsViewClickListener(this, activity));
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.headerLayout = null;
    activity.recyclerContent = null;

    // editView is set in the constructor, so it is non-null whenever the check above passes.
    this.editView.setOnClickListener(null);
    this.editView = null;
  }
}
