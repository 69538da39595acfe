/*
 * Row click listener created by ItemAdapter on every bind; it reads the adapter's click callback
 * and the item at the holder's current position when the click happens.
 */
package com.android.weighter.commonlib.listener;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    final ItemViewHolder holder;

    ItemClickListener(ItemAdapter adapter, ItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // Read at click time, so a callback set after binding still receives clicks.
        if (null != adapter.clickListener) {
            int position = holder.getAdapterPosition();
            adapter.clickListener.onItemClick(adapter.getItem(position));
        }
    }
}
