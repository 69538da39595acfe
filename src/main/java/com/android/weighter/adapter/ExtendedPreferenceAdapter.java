/*
 * Subclass of PreferenceAdapter whose binding only defers to the parent, so its rows render
 * exactly as PreferenceAdapter draws them.
 */
package com.android.weighter.adapter;

import com.android.weighter.commonlib.listener.ItemViewHolder;
import com.android.weighter.domain.PreferenceBean;

public final class ExtendedPreferenceAdapter extends PreferenceAdapter {
    @Override
    protected void bindItem(ItemViewHolder holder, PreferenceBean item, int position) {
        super.bindItem(holder, item, position);
    }
}
