package com.android.weighter.commonlib.mvp;

/**
 * Marker for the views a presenter holds through WeakViewHolder.
 */
public interface BaseView {
}
