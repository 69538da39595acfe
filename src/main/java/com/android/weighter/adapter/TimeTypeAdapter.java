/*
 * Shows a plain list of time types on one fixed layout, with each row showing the item's desc
 * text.
 */
package com.android.weighter.adapter;

import com.android.weighter.R;
import com.android.weighter.commonlib.listener.ItemViewHolder;
import com.android.weighter.commonlib.listener.PagedAdapter;
import com.android.weighter.domain.TimeType;

public final class TimeTypeAdapter extends PagedAdapter<TimeType> {
    /**
     * One layout serves every row, so no type resolver is passed.
     */
    public TimeTypeAdapter() {
        super(R.layout.item_time_type);
    }

    @Override
    protected void bindItem(ItemViewHolder holder, TimeType item, int position) {
        holder.setText(R.id.tv_time_type, item.desc);
    }
}
