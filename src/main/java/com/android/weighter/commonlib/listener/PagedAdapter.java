/*
 * Adapter that loads its rows page by page. loadFirstPage and loadMore start a LoadTask, which
 * calls the overridable requestData on a background thread and passes the response to handleResult
 * on the main thread; handleResult merges the list into the items, updates the shared PageState
 * and, once the last page has arrived, appends a null footer row. A new load starts only when no
 * earlier one is pending and PageState still reports more pages. A LoadMoreScrollListener,
 * attached once both a callback and a RecyclerView are known, drives loadMore, and a
 * LoadStateListener hears when each load starts and finishes.
 */
package com.android.weighter.commonlib.listener;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;

import java.util.List;

public class PagedAdapter<T> extends ItemAdapter<T> {
    protected final PageState pageState;

    private RecyclerView recyclerView = null;

    private LoadStateListener loadCallback;
    private boolean scrollListenerAttached = false;
    private LoadMoreScrollListener scrollListener;

    private AsyncTask<Bundle, Void, ApiResponse<ListResult<T>>> loadTask;

    private boolean hasMore = true;

    /**
     * Empty by default; subclasses bind rows here and must accept the null item at the footer
     * position.
     */
    @Override
    protected void bindItem(ItemViewHolder holder, T item, int position) {
    }

    private Bundle lastParams;

    /**
     * Every row uses itemLayoutId except the footer, which FooterTypeResolver maps to its own
     * layout.
     */
    public PagedAdapter(int itemLayoutId) {
        pageState = new PageState();
        typeResolver = new FooterTypeResolver(this, itemLayoutId);
    }

    public PagedAdapter(ItemAdapter.ItemViewTypeResolver typeResolver) {
        pageState = new PageState();
        this.typeResolver = new FooterDecoratedResolver(this, typeResolver);
    }

    /**
     * Replaces the rows without touching PageState, so the page counters and footer position keep
     * their earlier values.
     */
    public void setItems(List<T> list) {
        getItems().replaceAll(list);
        notifyDataSetChanged();
    }

    /**
     * reset clears noMore first, so a reload works even after the last page. Caller params travel
     * inside the request bundle under "extra_params", and a null argument sends an empty bundle.
     */
    public final void loadFirstPage(Bundle loadParams) {
        pageState.reset();
        Bundle bundle;
        if (loadParams == null) {
            bundle = new Bundle();
        } else {
            bundle = new Bundle();
            bundle.putBundle("extra_params", loadParams);
        }

        executeLoad(bundle, false, 1, pageState.getPageSize());
    }

    /**
     * Passes an empty but non-null bundle, so getLastParams afterwards returns an empty copy
     * rather than null.
     */
    public void refresh() {
        loadFirstPage(new Bundle());
    }

    public final void loadMore() {
        loadMore(new Bundle());
    }

    public final void loadMore(Bundle loadParams) {
        Bundle params;
        if (loadParams == null) {
            params = new Bundle();
        } else {
            params = new Bundle();
            params.putBundle("extra_params", loadParams);
        }
        // Asks for the page after the last successful one; with PageState at page 2 this requests
        // page 3.
        executeLoad(params, true, pageState.getPage() + 1, pageState.getPageSize());
    }

    private void executeLoad(Bundle params, boolean append, int page, int pagesize) {
        // Calls arriving while a load is still pending, or after the last page, are dropped rather
        // than queued.
        if ((loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED)
                && !pageState.isNoMore()) {

            if (loadTask != null && !loadTask.isCancelled()) {
                try {
                    loadTask.cancel(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            loadTask = new LoadTask(append, page, pagesize);

            // Remembers a clone of the caller's params, or null when none were given, for
            // getLastParams.
            lastParams = params.getBundle("extra_params") != null ? (Bundle) params.getBundle("extra_params").clone() : null;
            loadTask.execute(params);
        }
    }

    /**
     * Runs on the AsyncTask worker thread, so overrides must not touch views; the default null
     * result is handled as a failed load.
     */
    protected ApiResponse<ListResult<T>> requestData(Bundle loadParams,
                                                     boolean isAppend, int page, int pagesize) {
        return null;
    }

    protected int handleResult(ApiResponse<ListResult<T>> result, boolean append, int page, int pagesize) {
        int count = 0;
        boolean isSucc = false;
        if (result != null && result.isSuccess()) {
            // The total is cleared first, so a response without a positive recordCount leaves it 0
            // and only a short page can end paging.
            pageState.setTotalCount(0);
            pageState.setPage(page);
            pageState.setPageSize(pagesize);

            if (result.getBody() != null) {
                if (result.getBody().recordCount > 0)
                    pageState.setTotalCount(result.getBody().recordCount);

                if (result.getBody().list != null) {
                    count = countResultItems(result.getBody());
                    // With pagesize 20 and a total of 45, page 2 (40 < 45) keeps paging, while
                    // page 3 (60 >= 45) or any page with fewer than 20 items sets noMore.
                    if (count < pagesize || pageState.getTotalCount() > 0 && page * pagesize >= pageState.getTotalCount()) {
                        pageState.setNoMore(true);
                    }

                    if (append) {
                        getItems().addAll(result.getBody().list);
                    } else {
                        getItems().replaceAll(result.getBody().list);
                    }

                    // The null item is the footer row that both resolvers give the footer view
                    // type; it is added only if the page had items and the scroll listener is
                    // attached, and its index becomes footerPosition.
                    if (pageState.isNoMore() && count > 0 && scrollListenerAttached) {
                        getItems().add(null);
                        pageState.setFooterPosition(getItems().size() - 1);
                    } else {
                        pageState.setFooterPosition(-1);
                    }
                    isSucc = true;
                }
            }
            // a successful response without a list clears the items
            if (!isSucc) {
                getItems().clear();
                // setNoMore(false) also resets footerPosition to -1, so no footer remains.
                pageState.setNoMore(false);
                isSucc = true;
            }

            notifyDataSetChanged();
        }

        // A failed first-page load empties the list while a failed append keeps the rows already
        // shown; PageState is untouched on failure, so the next loadMore retries the same page.
        if (!isSucc && !append) {
            getItems().clear();
            notifyDataSetChanged();
        }

        return count;
    }

    /**
     * Overridable item count of a page; it drives the noMore check and the count reported to the
     * listener.
     */
    protected int countResultItems(ListResult<T> listResult) {
        return listResult.list.size();
    }

    public final Bundle getLastParams() {
        return lastParams;
    }

    public final void setLoadStateListener(LoadStateListener callback) {
        this.loadCallback = callback;
    }

    /**
     * The listener is created once and only its callback is swapped; attaching waits for
     * onAttachedToRecyclerView if no RecyclerView is known yet.
     */
    public final void setLoadMoreListener(LoadMoreCallback callback) {
        if (scrollListener == null) scrollListener = new LoadMoreScrollListener();
        scrollListener.setLoadMoreCallback(callback);
        attachScrollListener();
    }

    private void attachScrollListener() {
        // The flag keeps the same listener from being added twice.
        if (!scrollListenerAttached && recyclerView != null && scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);

            scrollListenerAttached = true;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        attachScrollListener();
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Clears the flag so a later attach adds the listener again; the stored RecyclerView
        // reference is kept.
        recyclerView.removeOnScrollListener(scrollListener);
        scrollListenerAttached = false;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * One load: onPreExecute reports the start, doInBackground calls requestData, and
     * onPostExecute hands the result to handleResult and reports the finish.
     */
    public final class LoadTask extends AsyncTask<Bundle, Void, ApiResponse<ListResult<T>>> {
        boolean append = false;
        int page;
        int pageSize;

        Bundle params;

        public LoadTask(boolean isAppend, int page, int pageSize) {
            this.append = isAppend;
            this.page = page;
            this.pageSize = pageSize;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();

            if (loadCallback != null) {
                loadCallback.onLoadStarted(append ? 1 : 0);
            }
        }

        @Override
        protected final ApiResponse<ListResult<T>> doInBackground(Bundle... params) {
            ApiResponse<ListResult<T>> data = null;
            Bundle p = null;
            if (params != null && params.length > 0) {
                p = params[0];
                this.params = p;
            }

            // A task cancelled before it runs skips the request and returns null.
            if (!this.isCancelled()) {
                data = requestData(p, append, page, pageSize);
            }

            return data;
        }

        @Override
        protected final void onPostExecute(ApiResponse<ListResult<T>> result) {
            // A cancelled task updates neither the items nor the listener, so onLoadFinished is
            // not called for it.
            if (!this.isCancelled()) {
                super.onPostExecute(result);
                boolean isSucc = result != null && result.isSuccess();
                if (isSucc) {
                    hasMore = false;
                }

                // addCount is 0 when the load failed or the response had no list.
                int addCount = handleResult(result, append, page, pageSize);
                if (loadCallback != null) {
                    loadCallback.onLoadFinished(isSucc, addCount, pageState.getTotalCount());
                }
            }
        }
    }

}
