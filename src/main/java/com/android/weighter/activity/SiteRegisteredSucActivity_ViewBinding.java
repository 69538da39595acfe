/*
 * Binds SiteRegisteredSucActivity's header and two text views from a root view and routes clicks
 * on the apply button to its no-argument onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener and may run only once.
 */
package com.android.weighter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.HeaderLayout;

public class SiteRegisteredSucActivity_ViewBinding implements Unbinder {
  private SiteRegisteredSucActivity target;

  private View btnApplyView;

  @UiThread
  public SiteRegisteredSucActivity_ViewBinding(SiteRegisteredSucActivity target) {
    // Uses the activity's decor view as the root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteRegisteredSucActivity_ViewBinding(final SiteRegisteredSucActivity target, View source) {
    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSiteId = Utils.findRequiredViewAsType(source, R.id.tv_site_id, "field 'tvSiteId'", TextView.class);
    // The button has only a click handler and no field on the target, so it is stored here just so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteRegisteredSucActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.tvSiteName = null;
    target.tvSiteId = null;

    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
