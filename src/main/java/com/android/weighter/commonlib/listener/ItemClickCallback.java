/*
 * Receives a click on a whole list row together with the row's item, which may be null.
 */
package com.android.weighter.commonlib.listener;

public interface ItemClickCallback {
    void onItemClick(Object data);
}
