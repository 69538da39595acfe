/*
 * Assigns MemberManageActivity's header, list and load-status fields from its inflated layout, and
 * clears all three on unbind. ButterKnife.bind(this) in the activity creates it through the
 * one-argument constructor. That constructor searches the window's decor view, so it must run
 * after setContentView. unbind is single-use.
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
import com.android.weighter.commonlib.widget.LoadStatusView;

public class MemberManageActivity_ViewBinding implements Unbinder {
  private MemberManageActivity target;

  @UiThread
  public MemberManageActivity_ViewBinding(MemberManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberManageActivity_ViewBinding(MemberManageActivity target, View source) {
    this.target = target;

    // A missing or mistyped view throws with the quoted field name in the message, so no field is
    // silently left null.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.loadstatView = Utils.findRequiredViewAsType(source, R.id.loadstat_view, "field 'loadstatView'", LoadStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeat call hits the exception just above.
    this.target = null;

    target.headerLayout = null;
    target.recyclerContent = null;
    target.loadstatView = null;
  }
}
