/*
 * Binds the header and the four edit fields of a SiteEditActivity, and sends btn_apply clicks to
 * it through SiteEditClickListener. The apply view has no field on the activity, so this binding
 * holds it in order to detach the listener in unbind. unbind works once: it clears its activity
 * reference before nulling the fields and throws if called again.
 */
package com.android.weighter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.HeaderLayout;

public class SiteEditActivity_ViewBinding implements Unbinder {
  private SiteEditActivity activity;

  /**
   * The only reference to the apply button; unbind needs it to remove the click listener.
   */
  private View applyView;

  @UiThread
  public SiteEditActivity_ViewBinding(SiteEditActivity activity) {
    // Binds against the decor view, so it needs the content view to be set first.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SiteEditActivity_ViewBinding(final SiteEditActivity activity, View view) {
    this.activity = activity;

    activity.headerLayout = Utils.findRequiredViewAsType(view, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
    // Each lookup is independent, so their order does not matter. A missing id or wrong view type
    // makes Utils throw before the click listener is attached.
    activity.etLinkman = Utils.findRequiredViewAsType(view, R.id.et_linkman, "field 'etLinkman'", EditText.class);
    activity.etContactWay = Utils.findRequiredViewAsType(view, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
    activity.etSiteAddress = Utils.findRequiredViewAsType(view, R.id.et_site_address, "field 'etSiteAddress'", EditText.class);
    activity.etSiteName = Utils.findRequiredViewAsType(view, R.id.et_site_name, "field 'etSiteName'", EditText.class);
    // Only the click method is bound to btn_apply; the activity gets no field for it.
    View view2 = Utils.findRequiredView(view, R.id.btn_apply, "method 'onViewClicked'");
    this.applyView = view2;
    view2.setOnClickListener(new SiteEditClickListener(this, activity));
  }

  @CallSuper
  @Override
  public void unbind() {
    SiteEditActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a second unbind call throws at the check above.
    this.activity = null;

    activity.headerLayout = null;
    activity.etLinkman = null;
    activity.etContactWay = null;
    activity.etSiteAddress = null;
    activity.etSiteName = null;

    // applyView is assigned in the constructor, so it is non-null whenever the check above passes.
    this.applyView.setOnClickListener(null);
    this.applyView = null;
  }
}
