/*
 * Called by LoadMoreScrollListener when scrolling stops with the last row nearly fully in view.
 */
package com.android.weighter.commonlib.listener;

public interface LoadMoreCallback {
    void onLoadMore();
}
