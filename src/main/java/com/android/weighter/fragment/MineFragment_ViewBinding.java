/*
 * Wires MineFragment's view fields to the inflated layout and attaches click listeners to the
 * user-name label and the avatar. Both clicked views are kept so that unbind can detach their
 * listeners. unbind clears the fragment's fields and both listeners, and it can run only once.
 */
package com.android.weighter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View viewAvatar;

  private View viewUserName;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has the wrong type, and the quoted
    // text names the field in the error.
    target.recyclerMine = Utils.findRequiredViewAsType(source, R.id.recycler_mine, "field 'recyclerMine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    viewUserName = view;
    view.setOnClickListener(new MineUserNameClickListener(this, target));
    // The avatar has no field on the fragment; only its view is kept here, through viewAvatar.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "method 'onViewClicked'");
    viewAvatar = view;
    view.setOnClickListener(new MineAvatarClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's null checks on tvUserName hold after
    // unbinding.
    target.recyclerMine = null;
    target.tvUserName = null;

    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
  }
}
