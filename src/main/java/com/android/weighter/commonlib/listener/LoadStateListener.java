/*
 * Load progress callbacks from PagedAdapter: status is 1 for an appended page and 0 for a first
 * page, and returnCount is the number of items counted in the page.
 */
package com.android.weighter.commonlib.listener;

public interface LoadStateListener {
    void onLoadStarted(int status);
    void onLoadFinished(boolean success, int returnCount, int totalCount);
}
