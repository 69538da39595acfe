/*
 * Row holder that caches child views by id and offers setters for text, color, image and
 * visibility that silently skip ids missing from the row. ItemAdapter creates one per inflated
 * row, and the click listeners reach child views through findView.
 */
package com.android.weighter.commonlib.listener;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<WeakReference<View>> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public final void setText(int id, CharSequence text) {
        TextView tv = findView(id);
        if (tv != null)
            tv.setText(text);
    }

    public final void setTextColor(int id, int color) {
        TextView tv = findView(id);
        if (tv != null) {
            tv.setTextColor(color);
        }
    }

    public final void setImageRes(int id, int resId) {
        ImageView iv = findView(id);
        if (iv != null) {
            iv.setImageResource(resId);
        }
    }

    public final void setVisibility(int id, int visibility) {
        View view = findView(id);
        if (null != view) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Cached entries are weak references; a miss or a cleared reference triggers findViewById and
     * re-caches the result, and a missing id caches a reference to null, so each later call looks
     * it up again. The cast is unchecked: asking for the wrong view class fails with
     * ClassCastException at the caller's assignment.
     */
    public final <T extends View> T findView(int viewId) {
        WeakReference<View> reference = views.get(viewId);
        View view ;

        if(reference != null){
            view = reference.get();
            if(view != null){
                return (T)view;
            }
        }

        view = itemView.findViewById(viewId);
        views.put(viewId,new WeakReference<View>(view));

        return (T)view;
    }

    public final int getColor(int colorId) {
        return itemView.getResources().getColor(colorId);
    }
}
