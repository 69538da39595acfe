/*
 * Looks up the header, the four text views and the edit button of a SiteDetailActivity and assigns
 * them to its fields. Clicks on the edit button go through SiteDetailViewClickListener. The edit
 * view is also kept here so unbind can detach its listener after the activity fields have been
 * nulled. unbind works once: it clears the activity reference first and throws on any later call.
 */
package com.android.weighter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.HeaderLayout;

public class SiteDetailActivity_ViewBinding implements Unbinder {
  private SiteDetailActivity activity;

  /**
   * The same view as activity.btnEdit, held here because that field is nulled in unbind before the
   * listener is removed.
   */
  private View editView;

  @UiThread
  public SiteDetailActivity_ViewBinding(SiteDetailActivity activity) {
    // Searches the decor view, so it is valid only after the activity's content view has been set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SiteDetailActivity_ViewBinding(final SiteDetailActivity activity, View view) {
    this.activity = activity;

    activity.headerLayout = Utils.findRequiredViewAsType(view, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
    activity.tvSiteName = Utils.findRequiredViewAsType(view, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    activity.tvLinkman = Utils.findRequiredViewAsType(view, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    activity.tvContactWay = Utils.findRequiredViewAsType(view, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    activity.tvSiteAddress = Utils.findRequiredViewAsType(view, R.id.tv_site_address, "field 'tvSiteAddress'", TextView.class);
    // A single lookup serves both the field and the click binding. A missing id or a view that is
    // not a TextView makes Utils throw before any listener is attached.
    View view2 = Utils.findRequiredView(view, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    activity.btnEdit = Utils.castView(view2, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    this.editView = view2;
    view2.setOnClickListener(new SiteDetailViewClickListener(this, activity));
  }

  @CallSuper
  @Override
  public void unbind() {
    SiteDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeated unbind call throws at the check above.
    this.activity = null;

    activity.headerLayout = null;
    activity.tvSiteName = null;
    activity.tvLinkman = null;
    activity.tvContactWay = null;
    activity.tvSiteAddress = null;
    activity.btnEdit = null;

    // editView is set in the constructor, so it is non-null whenever the check above passes.
    this.editView.setOnClickListener(null);
    this.editView = null;
  }
}
