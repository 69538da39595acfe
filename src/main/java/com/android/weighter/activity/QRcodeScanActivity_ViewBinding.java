/*
 * Binds QRcodeScanActivity's header and scanner view fields from its layout, and resets both to
 * null on unbind. The one-argument constructor searches the window's decor view, so setContentView
 * must already have run. unbind may be called only once.
 */
package com.android.weighter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.HeaderLayout;

public class QRcodeScanActivity_ViewBinding implements Unbinder {
  private QRcodeScanActivity target;

  @UiThread
  public QRcodeScanActivity_ViewBinding(QRcodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRcodeScanActivity_ViewBinding(QRcodeScanActivity target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
    // Throws with the quoted field name if the id is missing or the view is not a ZXingView.
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRcodeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.headerLayout = null;
    target.zxingview = null;
  }
}
