/*
 * Scroll listener that asks for the next page once the user stops scrolling at the end of the
 * list. onScrolled records the last visible adapter position for the layout manager in use, and
 * onScrollStateChanged, on reaching idle, fires the LoadMoreCallback if that position is the last
 * item and the last child is within 100 pixels of fully visible. PagedAdapter keeps one instance
 * and attaches it to its RecyclerView.
 */
package com.android.weighter.commonlib.listener;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Detected once on the first scroll and reused afterwards; -1 means not yet known.
     */
    int layoutType = -1;

    private LoadMoreCallback callback;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Updated only in onScrolled, so it stays 0 until the first scroll.
     */
    private int lastVisiblePosition;

    private int[] lastPositions;

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // Any layout manager other than the three supported kinds throws on the first scroll.
        if (layoutType == -1) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutType = 1;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutType = 2;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutType = 3;
            } else {
                throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }

        }

        switch (layoutType) {
            case 1:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case 2:
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case 3:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

                // Sized by span count on first use and reused for later scrolls.
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }

                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // Staggered grids report one last position per span and the largest wins, e.g.
                // spans [7, 9, 8] give 9.
                lastVisiblePosition = findMax(lastPositions);
                break;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        this.scrollState = state;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();


        // The pre-decrement turns the count into the last index: with 20 items the condition needs
        // lastVisiblePosition >= 19. A layout with no children never triggers.
        if (visibleCount > 0 && this.scrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= --totalCount) {
            try {
                final Rect frame = new Rect();
                final View child = recyclerView.getChildAt(visibleCount - 1);

                child.getLocalVisibleRect(frame);
                int deltaHeight = 100;

                // Fires when the visible part of the last child is at least its height minus 100
                // pixels: a 150-pixel row with 60 pixels showing qualifies (150 - 100 = 50 <= 60),
                // one with 40 showing does not, and rows of 100 pixels or less always qualify.
                if (child.getHeight() - deltaHeight <= frame.bottom - frame.top) {
                    if (null != callback) {
                        callback.onLoadMore();
                    }
                }
            } catch (Exception ex) {
                // Failures while measuring the last child are printed and swallowed, and no load
                // is triggered for this stop.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Seeds the maximum with the first span's value, so at least one span is expected.
     */
    private static int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        int length = lastPositions.length;

        for (int i = 0; i < length; ++i) {
            int value = lastPositions[i];
            if (value > max) {
                max = value;
            }
        }

        return max;
    }

    public final void setLoadMoreCallback(LoadMoreCallback callback) {
        this.callback = callback;
    }
}
