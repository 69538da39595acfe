/*
 * Wires BindSiteActivity's four view fields from the layout and sets click listeners on btn_qrcode
 * and btn_apply, each listener holding this binding and the activity; those ids match the
 * activity's @OnClick method. unbind reverses both, nulling the fields and removing the listeners,
 * and a second call throws.
 */
package com.android.weighter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.HeaderLayout;

public class BindSiteActivity_ViewBinding implements Unbinder {
    private BindSiteActivity target;

    /**
     * Kept only so unbind can remove the listeners; btn_apply has no field in the activity, so
     * applyView is its only reference here.
     */
    private View qrcodeView;
    private View applyView;

    @UiThread
    public BindSiteActivity_ViewBinding(BindSiteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindSiteActivity_ViewBinding(final BindSiteActivity target, View source) {
        this.target = target;

        View view;
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", HeaderLayout.class);
        // btn_qrcode is looked up once and used both for the btnQrcode field and for its listener.
        view = Utils.findRequiredView(source, R.id.btn_qrcode, "field 'btnQrcode' and method 'onViewClicked'");
        target.btnQrcode = Utils.castView(view, R.id.btn_qrcode, "field 'btnQrcode'", ImageView.class);
        qrcodeView = view;
        view.setOnClickListener(new BindSiteQrcodeClickListener(this, target));
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
        applyView = view;
        view.setOnClickListener(new BindSiteApplyClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BindSiteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerLayout = null;
        target.btnQrcode = null;
        target.etSearch = null;
        target.recyclerContent = null;

        // Clearing the listeners stops the views from keeping the listener objects, and through
        // them the activity, reachable after unbind.
        qrcodeView.setOnClickListener(null);
        qrcodeView = null;
        applyView.setOnClickListener(null);
        applyView = null;
    }
}
