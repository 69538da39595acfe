/*
 * Points the gallery activity's pager and indicator fields at the views in its layout, and sets
 * both back to null on unbind. ButterKnife.bind(this) in the activity creates this class. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView.
 */
package com.android.weighter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
  private ImageGalleryActivity target;

  @UiThread
  public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target, View source) {
    this.target = target;

    // If the id is absent or the view has a different type, this throws with the quoted field name
    // rather than leaving the field null.
    target.pagerImageGallery = Utils.findRequiredViewAsType(source, R.id.pager_image_gallery, "field 'pagerImageGallery'", ViewPager.class);
    target.tvImageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_image_indicator, "field 'tvImageIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.pagerImageGallery = null;
    target.tvImageIndicator = null;
  }
}
