/*
 * Assigns the header, QR image and info text views of a SiteQRcodeActivity from a root view, and
 * nulls them again on unbind. No click listeners are bound, so the only state kept is the activity
 * reference, which also records whether the binding is still live.
 */
package com.android.weighter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.HeaderLayout;

public class SiteQRcodeActivity_ViewBinding implements Unbinder {
  private SiteQRcodeActivity activity;

  @UiThread
  public SiteQRcodeActivity_ViewBinding(SiteQRcodeActivity activity) {
    // Uses the window's decor view as the search root, so it needs the content view to be set
    // first.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SiteQRcodeActivity_ViewBinding(SiteQRcodeActivity activity, View view) {
    this.activity = activity;

    activity.headerLayout = Utils.findRequiredViewAsType(view, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
    activity.ivSiteQrcode = Utils.findRequiredViewAsType(view, R.id.iv_site_qrcode, "field 'ivSiteQrcode'", ImageView.class);
    activity.tvSiteInfo = Utils.findRequiredViewAsType(view, R.id.tv_site_info, "field 'tvSiteInfo'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SiteQRcodeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are reset, so a second unbind call throws at the check above.
    this.activity = null;

    activity.headerLayout = null;
    activity.ivSiteQrcode = null;
    activity.tvSiteInfo = null;
  }
}
