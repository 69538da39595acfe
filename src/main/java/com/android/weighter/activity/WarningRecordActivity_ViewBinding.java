/*
 * Looks up WarningRecordActivity's header and RecyclerView in a root view and assigns them to its
 * fields. unbind clears them again and may run only once.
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

public class WarningRecordActivity_ViewBinding implements Unbinder {
  private WarningRecordActivity target;

  @UiThread
  public WarningRecordActivity_ViewBinding(WarningRecordActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningRecordActivity_ViewBinding(WarningRecordActivity target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningRecordActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.recyclerContent = null;
  }
}
