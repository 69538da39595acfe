/*
 * Fills SiteFragment's three view fields from an inflated layout and clears them again. The
 * constructor finds each id in source and casts it, failing if a view is missing or has the wrong
 * type; unbind nulls the fields and can run only once.
 */
package com.android.weighter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.HeaderLayout;

public class SiteFragment_ViewBinding implements Unbinder {
    private SiteFragment target;

    @UiThread
    public SiteFragment_ViewBinding(SiteFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is absent or the
        // view has another type.
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
        target.recyclerSite = Utils.findRequiredViewAsType(source, R.id.recycler_site, "field 'recyclerSite'", RecyclerView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerLayout = null;
        target.recyclerSite = null;
        target.ivQrcode = null;
    }
}
