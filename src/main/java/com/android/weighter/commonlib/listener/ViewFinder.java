/*
 * Caches the child views of one root view by id, with weak references as ItemViewHolder does, and
 * offers shortcuts to set text, show a view or set a click listener. Unlike ItemViewHolder's
 * setters, these shortcuts do not check for a missing view.
 */
package com.android.weighter.commonlib.listener;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class ViewFinder {
    private SparseArray<WeakReference<View>> viewCache = new SparseArray();
    public View root;

    public ViewFinder(View root) {
        this.root = root;
    }

    /**
     * Throws NullPointerException if the id is absent under root and ClassCastException if the
     * view is not a TextView.
     */
    public final void setText(int id, CharSequence text)
    {
        ((TextView) findView(id)).setText(text);
    }
    public final void show(int id)
    {
        findView(id).setVisibility(View.VISIBLE);
    }

    /**
     * A cleared or missing reference triggers findViewById on root and the result is cached again;
     * an absent id caches a reference to null and is looked up anew each time.
     */
    public final <T extends View> T findView(int viewId) {
        WeakReference<View> reference = viewCache.get(viewId);
        View view ;

        if(reference != null){
            view = reference.get();
            if(view != null){
                return (T)view;
            }
        }

        view = root.findViewById(viewId);
        viewCache.put(viewId,new WeakReference<>(view));

        return (T)view;
    }

    public final void setOnClick(int id, View.OnClickListener listener) {
            findView(id).setOnClickListener(listener);
    }
}
