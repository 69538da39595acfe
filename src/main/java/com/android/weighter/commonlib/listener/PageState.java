/*
 * Mutable paging bookkeeping shared by a PagedAdapter and its footer resolvers: current page, page
 * size, total record count, whether more pages remain and where the footer row sits. PagedAdapter
 * updates it after each successful load and reads it to choose the next page.
 */
package com.android.weighter.commonlib.listener;

public final class PageState {
    /**
     * 0 until a load succeeds; loadMore requests this value + 1.
     */
    private int page = 0;
    private int pageSize = 20;
    private int totalCount = 0;
    private boolean noMore = false;

    /**
     * 最后一个footer view的位置，若小于0则表示无footer view，大于等于0代表当前footer view的position
     */
    private int footerPosition = -1;

    /**
     * Sets noMore directly rather than through setNoMore, so footerPosition and totalCount keep
     * their values until the next result is handled; returns the reset page, 0.
     */
    public final int reset() {
        page = 0;
        noMore = false;
        return page;
    }

    public final int getPage() {
        return page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public final boolean isNoMore() {
        return noMore;
    }

    public final void setNoMore(boolean noMore) {
        this.noMore = noMore;

        if (!this.noMore) {//若重置则强制把footerPosition设为-1
            this.footerPosition = -1;
        }
    }

    public final void setFooterPosition(int position) {
        this.footerPosition = position;
    }

    public final int getFooterPosition() {
        return this.footerPosition;
    }
}
