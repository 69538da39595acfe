/*
 * Base for letter-indexed lists of goods, cars or terminals. A subclass fetches one raw page; this
 * class merges it with the records already shown, groups everything into sections and binds header
 * and entry rows. Headers are level-0 beans and entries are level-1 beans, which
 * SortedPreferenceTypes maps to view types 1 and 2. Each request rebuilds the whole sectioned
 * list, and handleResult swaps it in at once and decides whether more pages remain. A "全部" entry
 * with no object is added on every build as a default choice, in the group slot of "默认".
 */
package com.android.weighter.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.android.weighter.R;
import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.listener.ItemViewHolder;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.CarInfo;
import com.android.weighter.domain.GoodsInfo;
import com.android.weighter.domain.PreferenceBean;
import com.android.weighter.domain.TerminalInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础信息列表适配器
 * @param <T> 数据类型
 */
public abstract class SortedPreferenceAdapter<T>
        extends LetterIndexAdapter<PreferenceBean<T>> {
    public SortedPreferenceAdapter() {
        super(new SortedPreferenceTypes());
    }

    @Override
    protected final void bindItem(ItemViewHolder holder, PreferenceBean<T> preferenceBean, int position) {
        int itemViewType = holder.getItemViewType();
        // Header row: an empty title hides the title view.
        if (itemViewType == 1) { // SECTION
            if (TextUtils.isEmpty(preferenceBean.title)) {
                holder.setVisibility(R.id.tv_sorted_title, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_sorted_title, View.VISIBLE);
            }
            holder.setText(R.id.tv_sorted_title, preferenceBean.title);
        } else if (itemViewType == 2) { // LIST_ITEM
            if (preferenceBean != null) {
                // Mode 2 marks the default entry, which has no object. Other entries set their
                // name only when they carry an object.
                if (preferenceBean.mode == 2 /** 默认*/) {
                    holder.setText(R.id.tv_sorted_name, preferenceBean.title);
                } else {
                    if (preferenceBean.obj != null) {
                        holder.setText(R.id.tv_sorted_name, preferenceBean.title);
                    }
                }
            }
        }
    }

    /**
     * Returns one raw page for the given index and size. A null result makes requestData fall back
     * to the superclass request.
     */
    protected abstract ApiResponse<ListResult<T>> fetchData(Bundle params, int pageIndex,
                                                            int pageSize);

    @Override
    protected final ApiResponse<ListResult<PreferenceBean<T>>> requestData(Bundle params,
                                  boolean append, int pageIndex, int pageSize) {
        ApiResponse<ListResult<T>> dataResp = fetchData(params, pageIndex, pageSize);
        if (dataResp != null) {
            ListResult<PreferenceBean<T>> responseBody = null;
            if (dataResp.isSuccess()
                    && dataResp.getBody() != null) {
                responseBody = new ListResult<>();
                // 记录总数
                responseBody.recordCount = dataResp.getBody().recordCount;
                // 解析列表并分组
                if (dataResp.getBody().list != null) {
                    List<T> dataList = new ArrayList<>();
                    if (append) {
                        // When appending, the objects of the rows already shown are collected
                        // first, so the new page is grouped together with them. Null objects, such
                        // as the default entry's, are skipped later by buildSections.
                        for (PreferenceBean<T> t : getItems().getItems()) {
                            dataList.add(t.obj);
                        }
                    }
                    dataList.addAll(dataResp.getBody().list);
                    responseBody.list = buildSections(dataList);
                }
            }
            // The grouped body replaces the raw one. It stays null when the call failed or had no
            // body.
            return dataResp.withBody(responseBody);
        } else {
            // With no response from the subclass, the superclass's own request is used instead.
            return super.requestData(params, append, pageIndex, pageSize);
        }
    }

    /**
     * 构建列表
     * @param list 数据
     * @return 分组后的数据
     */
    private List<PreferenceBean<T>> buildSections(List<T> list) {
        List<PreferenceBean<T>> resultList = new ArrayList<>();
        SparseArray<List<PreferenceBean<T>>> groupBuffer = new SparseArray<>();
        List<PreferenceBean<T>> dataList = new ArrayList<>();
        //「默认分组」
        PreferenceBean<T> preferenceBean = new PreferenceBean.Builder<T>(
                1/**Level*/, "def")
                .setTitle("全部").object(null).setMode(2).build();
        dataList.add(preferenceBean);
        groupBuffer.put(indexOfLetter("默认"), dataList);

        for (int i = 0, len = list.size(); i < len; i++) {
            T t = list.get(i);
            if (t != null) {
                PreferenceBean<T> listItem = new PreferenceBean
                        .Builder<T>(1, "goods")
                        .setTitle(getDisplayName(t))
                        .object(t)
                        .setMode(0)
                        .build();

                // The group slot comes from the first-letter mapping of the display name. Items
                // that share a slot keep their input order.
                int index = indexOfLetter(getIndexLetter(getDisplayName(t)));
                if (groupBuffer.get(index) == null) {
                    dataList = new ArrayList<>();
                } else {
                    dataList = groupBuffer.get(index);
                }
                dataList.add(listItem);
                groupBuffer.put(index, dataList);
            }
        }

        // The return value of getLetterCount() bounds the group slots. Groups are emitted in
        // index order, each preceded by a level-0 header. Indexes outside the range are dropped.
        for (int i = 0; i < getLetterCount(); i++) {
            // Empty slots get no header. For example, items only in slots 3 and 7 give: header 3,
            // its items, header 7, its items.
            if (groupBuffer.get(i/*Location*/) != null
                    && groupBuffer.get(i/*Location*/).size() > 0
                    ) {
                // Each header takes the slot's letter as its title; indexOfTitle and getTitles
                // find headers by that title.
                resultList.add(new PreferenceBean.Builder<T>(0, "")
                        .setTitle(getLetter(i/*Location*/))
                        .build());
                resultList.addAll(groupBuffer.get(i/*Location*/));
            }
        }

        return resultList;
    }

    @Override
    protected final int handleResult(ApiResponse<ListResult<PreferenceBean<T>>> dataResp,
                                     boolean append, int pageIndex, int pageSize) {
        // Only a successful response updates paging. The return value is 0 on every path.
        if (dataResp != null
                && dataResp.isSuccess()) {
            this.pageState.setPage(pageIndex);
            this.pageState.setPageSize(pageSize);
            if (dataResp.getBody() != null) {
                // 记录总数
                if (dataResp.getBody().recordCount > 0) {
                    // A zero or negative count leaves the earlier total in place.
                    this.pageState.setTotalCount(dataResp.getBody().recordCount);
                }
                if (dataResp.getBody().list != null) {
                    // The list holds every page loaded so far, so it is compared with all of them.
                    int resultCount = countResultItems(dataResp.getBody());
                    // 结果为空或者小于分页个数表示已加载完毕
                    if (resultCount < pageIndex * pageSize
                            || this.pageState.getTotalCount() > 0
                            && pageIndex * pageSize >= this.pageState.getTotalCount()) {
                        // Example: on page 2 with size 20, 35 entries gives 35 < 40, so paging
                        // stops. With a known total of 40, 2 * 20 >= 40 also stops it.
                        this.pageState.setNoMore(true);
                    }
                    // The list is replaced rather than appended, because it already holds the
                    // earlier pages.
                    getItems().replaceAll(dataResp.getBody().list);
                    notifyDataSetChanged();
                }
            }
        }

        return 0;
    }

    @Override
    protected final int countResultItems(ListResult<PreferenceBean<T>> result) {
        int count = 0;
        if (result != null && result.list != null) {
            for (int i = 0, len = result.list.size(); i < len; i++) {
                PreferenceBean<T> t = result.list.get(i);
                // Only level-1 rows with an object are counted, so headers and the default "全部"
                // entry do not count toward paging.
                if (t.level == 1
                        && t.obj != null) {
                    count++;
                }
            }
        }
        return count;
    }

    private static String getDisplayName(Object o) {
        // Unknown types give an empty name.
        return o instanceof GoodsInfo
                ? ((GoodsInfo) o).name : o instanceof TerminalInfo
                ? ((TerminalInfo) o).name : o instanceof CarInfo
                ? ((CarInfo) o).carNo : "";
    }

    /**
     * 获取分组标题的位置
     * @param title 分组标题
     * @return 标题位置
     */
    public final int indexOfTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            PreferenceBean<T> listItem;
            int len = getItems().getItems().size();
            for (int i = 0; i < len; i++) {
                // Positions follow the full item list, headers included, so the returned index can
                // be used as a list position directly.
                listItem = (PreferenceBean<T>) getItem(i);
                if (listItem != null) {
                    // Only headers match, and the first match wins; an empty title or no match
                    // returns -1.
                    if (listItem.level == 0 && title.equals(listItem.title)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 获取所有分组标题
     * @return 分组标题
     */
    public final List<CharSequence> getTitles() {
        List<CharSequence> list = new ArrayList<>();
        PreferenceBean<T> listItem;
        int len = getItems().getItems().size();
        for (int i = 0; i < len; i++) {
            listItem = (PreferenceBean<T>) getItem(i);
            if (listItem != null) {
                // Titles come out in list order, one per header.
                if (listItem.level == 0) {
                    list.add(listItem.title);
                }
            }
        }
        return list;
    }
}
