/*
 * Connects SiteRegisterActivity's annotated fields and click handler to the views found under a
 * given root. The constructor looks up each required view and casts it to the field's type. It
 * also attaches a debouncing click listener to the apply and QR buttons that forwards the clicked
 * view to onViewClicked, which tells the two apart by id. unbind reverses this once: it clears the
 * fields and listeners and throws if called again.
 */
package com.android.weighter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.HeaderLayout;

public class SiteRegisterActivity_ViewBinding implements Unbinder {
  private SiteRegisterActivity target;

  /**
   * Kept so unbind can remove the click listeners from these two views.
   */
  private View btnApplyView;
  private View btnQrcodeView;

  @UiThread
  public SiteRegisterActivity_ViewBinding(SiteRegisterActivity target) {
    // With no root given, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteRegisterActivity_ViewBinding(final SiteRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
    target.etSiteName = Utils.findRequiredViewAsType(source, R.id.et_site_name, "field 'etSiteName'", EditText.class);
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", EditText.class);
    target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
    target.etSiteAddress = Utils.findRequiredViewAsType(source, R.id.et_site_address, "field 'etSiteAddress'", EditText.class);
    // The apply button is both a field and a click target, so it is found as a plain view first
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", TextView.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSiteAuthcode = Utils.findRequiredViewAsType(source, R.id.et_site_authcode, "field 'etSiteAuthcode'", EditText.class);
    // The QR button has a click handler but no field, so it is only found, never cast or stored on
    // the target.
    view = Utils.findRequiredView(source, R.id.btn_qrcode, "method 'onViewClicked'");
    btnQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above.
    this.target = null;

    target.headerLayout = null;
    target.etSiteName = null;
    target.etLinkman = null;
    target.etContactWay = null;
    target.etSiteAddress = null;
    target.btnApply = null;
    target.etSiteAuthcode = null;

    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    btnQrcodeView.setOnClickListener(null);
    btnQrcodeView = null;
  }
}
