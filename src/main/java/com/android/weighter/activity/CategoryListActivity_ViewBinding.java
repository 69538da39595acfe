/*
 * Wires CategoryListActivity's four view fields and sets click listeners on btn_clean and
 * btn_search, each holding this binding and the activity; those ids are the ones its @OnClick
 * method lists. The one-argument constructor searches the window's decor view. unbind nulls the
 * fields, removes both listeners and throws if it runs a second time.
 */
package com.android.weighter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.LoadStatusView;
import com.android.weighter.commonlib.widget.TiledListView;

public class CategoryListActivity_ViewBinding implements Unbinder {
    private CategoryListActivity target;

    /**
     * The clickable buttons have no fields in the activity, so these are the only references used
     * to detach their listeners.
     */
    private View cleanView;
    private View searchView;

    @UiThread
    public CategoryListActivity_ViewBinding(CategoryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
        // Stored so unbind can reach the activity again; a null value marks bindings that were
        // already cleared.
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
        target.loadstatView = Utils.findRequiredViewAsType(source, R.id.loadstat_view, "field 'loadstatView'", LoadStatusView.class);
        target.pinyinSlideBar = Utils.findRequiredViewAsType(source, R.id.pinyin_slide_bar, "field 'pinyinSlideBar'", TiledListView.class);
        view = Utils.findRequiredView(source, R.id.btn_clean, "method 'onViewClicked'");
        cleanView = view;
        view.setOnClickListener(new CategoryListCleanClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new CategoryListSearchClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.recyclerContent = null;
        target.loadstatView = null;
        target.pinyinSlideBar = null;

        // Removing the listeners keeps the views from holding the activity through them after
        // unbind.
        cleanView.setOnClickListener(null);
        cleanView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
