/*
 * Click listener bound to one child view id of one row; it resolves the row's item at click time
 * and hands it to a ChildClickCallback.
 */
package com.android.weighter.commonlib.listener;

import android.view.View;

final class ChildClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    final ChildClickCallback childCallback;
    final ItemViewHolder holder;
    final int childId;

    ChildClickListener(ItemAdapter adapter, ChildClickCallback childCallback, ItemViewHolder holder, int childId) {
        this.adapter = adapter;
        this.childCallback = childCallback;
        this.holder = holder;
        this.childId = childId;
    }

    @Override
    public final void onClick(View v) {
        if (null != childCallback) {
            // Position is read when the click happens, not when the row was bound, so moves since
            // binding are honoured; NO_POSITION (-1) makes getItem return null.
            int position = holder.getAdapterPosition();
            childCallback.onChildClick(holder.findView(childId), adapter.getItem(position));
        }
    }
}
