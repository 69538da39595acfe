/*
 * Pages through the stations from the server and shows them in two sections by mapStatus. Status 0
 * goes under the in-application header and status 1 under the bound header; other statuses are
 * grouped but never shown. Each request merges the new page with the stations already listed and
 * rebuilds the sections. handleResult then swaps the whole list in and decides whether more pages
 * remain. bindItem shows each row's markText in a label and colours it by its mark value.
 */
package com.android.weighter.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.android.weighter.R;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.listener.ItemViewHolder;
import com.android.weighter.commonlib.listener.PagedAdapter;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.PreferenceBean;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.net.ServerApi;
import com.android.weighter.presenter.MemberRightChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点列表适配器
 */
public final class StationPreferenceAdapter
        extends PagedAdapter<PreferenceBean<StationInfo>> {

    public StationPreferenceAdapter() {
        super(new StationPreferenceTypes());
    }

    @Override
    protected final void bindItem(ItemViewHolder holder, PreferenceBean<StationInfo> preferenceBean, int position) {
        int itemViewType = holder.getItemViewType();
        // Header row: an empty title hides the title view.
        if (itemViewType == 1) { // SECTION
            if (TextUtils.isEmpty(preferenceBean.title)) {
                holder.setVisibility(R.id.tv_preference_title, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_preference_title, View.VISIBLE);
            }
            holder.setText(R.id.tv_preference_title, preferenceBean.title);
        } else if (itemViewType == 2) { // LIST_ITEM
            holder.setText(R.id.tv_subpreference_title, preferenceBean.title);
            holder.setImageRes(R.id.iv_subpreference_icon, preferenceBean.iconResInt);

            // The mode decides which of the mark container, tip, operator label and more arrow are
            // visible, and which label gets coloured: modes 1 and 2 colour the tip, mode 3 the
            // operator label, and mode 0 neither.
            int type = preferenceBean.mode;
            int operator = 0;
            switch (type) {
                case 0:
                    holder.setVisibility(R.id.container_mark, View.VISIBLE);
                    holder.setVisibility(R.id.tv_mark_operator, View.GONE);
                    holder.setVisibility(R.id.iv_more, View.VISIBLE);
                    holder.setVisibility(R.id.tv_mark_tip, View.GONE);
                    operator = 0;
                    break;
                // Mode 1 shows the tip without the more arrow; mode 2 shows both.
                case 1:
                    holder.setVisibility(R.id.container_mark, View.VISIBLE);
                    holder.setVisibility(R.id.tv_mark_operator, View.GONE);
                    holder.setVisibility(R.id.iv_more, View.GONE);
                    holder.setVisibility(R.id.tv_mark_tip, View.VISIBLE);
                    holder.setText(R.id.tv_mark_tip, preferenceBean.markText);
                    operator = 1;
                    break;
                case 2:
                    holder.setVisibility(R.id.container_mark, View.VISIBLE);
                    holder.setVisibility(R.id.tv_mark_operator, View.GONE);
                    holder.setVisibility(R.id.iv_more, View.VISIBLE);
                    holder.setVisibility(R.id.tv_mark_tip, View.VISIBLE);
                    holder.setText(R.id.tv_mark_tip, preferenceBean.markText);
                    operator = 1;
                    break;
                case 3:
                    // Mode 3, which buildSections gives every station, hides the mark container
                    // and shows the text in the operator label instead.
                    holder.setVisibility(R.id.container_mark, View.GONE);
                    holder.setVisibility(R.id.tv_mark_operator, View.VISIBLE);
                    holder.setText(R.id.tv_mark_operator, preferenceBean.markText);
                    operator = 2;
                    break;
            }

            // lblId stays 0 for mode 0 or any unlisted mode, so no colour is set.
            int lblId = operator == 2 ? R.id.tv_mark_operator : (
                    operator == 1 ? R.id.tv_mark_tip : 0);
            if (lblId > 0) {
                // Mark 1 gives the warning colour, 2 the summary colour and 0 the light comment
                // colour. Other values set no colour.
                switch (preferenceBean.mark) {
                    case 1:
                        holder.setTextColor(lblId, holder.getColor(R.color.textWarningColor));
                        break;
                    case 2:
                        holder.setTextColor(lblId, holder.getColor(R.color.textSummaryColor));
                        break;
                    case 0:
                        holder.setTextColor(lblId, holder.getColor(R.color.textCommentLightColor));
                        break;
                }
            }
        }
    }

    @Override
    protected final ApiResponse<ListResult<PreferenceBean<StationInfo>>> requestData(Bundle params,
                boolean append, int pageIndex, int pageSize) {
        // params is not used here; the server call takes only the page index and size.
        ApiResponse<ListResult<StationInfo>> dataResp = ServerApi.getStationPage(pageIndex,
                pageSize);
        if (dataResp != null) {
            ListResult<PreferenceBean<StationInfo>> responseBody = null;
            if (dataResp.isSuccess()
                    && dataResp.getBody() != null) {
                responseBody = new ListResult<>();
                // 记录总数
                responseBody.recordCount = dataResp.getBody().recordCount;
                // 解析列表并分组
                if (dataResp.getBody().list != null) {
                    List<StationInfo> dataList = new ArrayList<>();
                    // 追加处理
                    if (append) {
                        // When appending, the stations already shown are gathered first, so the
                        // new page is regrouped with them. Any null objects are skipped by
                        // buildSections.
                        for (PreferenceBean<StationInfo> t : getItems().getItems()) {
                            dataList.add(t.obj);
                        }
                    }
                    dataList.addAll(dataResp.getBody().list);
                    responseBody.list = buildSections(dataList);
                }
            }
            // The sectioned body replaces the raw one. It stays null when the call failed or had
            // no body.
            return dataResp.withBody(responseBody);
        } else {
            // With no response, the superclass's own request is used instead.
            return super.requestData(params, append, pageIndex, pageSize);
        }
    }

    @Override
    protected final int handleResult(ApiResponse<ListResult<PreferenceBean<StationInfo>>> dataResp,
                               boolean append, int pageIndex, int pageSize) {
        // Only a success updates paging. The return value is 0 on every path.
        if (dataResp != null
                && dataResp.isSuccess()) {
            this.pageState.setPage(pageIndex);
            this.pageState.setPageSize(pageSize);
            if (dataResp.getBody() != null) {
                // 记录总数
                if (dataResp.getBody().recordCount > 0) {
                    // A zero or negative count keeps the earlier total.
                    this.pageState.setTotalCount(dataResp.getBody().recordCount);
                }
                if (dataResp.getBody().list != null) {
                    // && binds tighter than ||. Loading is finished when fewer stations than index *
                    // size have come back in all, or when index * size reaches a known total. For
                    // example, page 3 * 20 = 60 >= 45 records. The list holds every page loaded so
                    // far.
                    int resultCount = countResultItems(dataResp.getBody());
                    // 结果为空或者小于分页个数表示已加载完毕
                    if (resultCount < pageIndex * pageSize
                            || this.pageState.getTotalCount() > 0
                            && pageIndex * pageSize >= this.pageState.getTotalCount()) {
                        this.pageState.setNoMore(true);
                    }
                    // The list is replaced rather than appended, because the rebuilt list already
                    // holds the earlier pages.
                    getItems().replaceAll(dataResp.getBody().list);
                    notifyDataSetChanged();
                }
            }
        }

        return 0;
    }

    /**
     * Only station rows (level 1 with a StationInfo) are counted, so the headers do not count
     * toward paging.
     */
    @Override
    protected final int countResultItems(ListResult<PreferenceBean<StationInfo>> result) {
        int count = 0;
        // Neither result nor its list is null-checked here; the call in handleResult checks the
        // list first.
        for (PreferenceBean<StationInfo> bean : result.list) {
            if (bean.level == 1 && bean.obj != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取数据列表
     * @param stations 站点信息
     * @return 分组后的数据
     */
    private static List<PreferenceBean<StationInfo>> buildSections(List<StationInfo> stations) {
        List<PreferenceBean<StationInfo>> temp = new ArrayList<>();
        SparseArray<List<PreferenceBean<StationInfo>>> array = new SparseArray<>();
        for (StationInfo stationInfo : stations) {
            if (stationInfo != null) {
                PreferenceBean.Builder<StationInfo> listItemBuilder = new PreferenceBean
                        .Builder<StationInfo>(1, "")
                        .setTitle(stationInfo.name)
                        .object(stationInfo)
                        .setIconResource(R.drawable.ic_site)
                        .setMode(3);
                // Status 0 gives mark kind 0, and any other status gives kind 1. The text is the
                // in-application label for status 0. For status 1 it is the unbind label, but only
                // when the rights list contains 3. In every other case it is empty.
                int typeTag = stationInfo.mapStatus == 0 ? 0 : 1;
                String tagString = "";
                if (stationInfo.mapStatus == 0) {
                    tagString = AppContext.getContext().getString(R.string.in_the_application);
                } else if (stationInfo.mapStatus == 1) {
                    if (MemberRightChecker.contains(stationInfo.rightList, 3)) {
                        tagString = AppContext.getContext().getString(R.string.unbind_site);
                    }
                }
                List<PreferenceBean<StationInfo>> dataList;
                PreferenceBean<StationInfo> bean = listItemBuilder.setMark(typeTag, tagString).build();
                // Stations are bucketed by their raw mapStatus, keeping input order within a
                // bucket.
                dataList = array.get(stationInfo.mapStatus);
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                dataList.add(bean);
                array.put(stationInfo.mapStatus, dataList);
            }
        }
        List<PreferenceBean<StationInfo>> dataList;
        // Only buckets 0 and 1 are emitted, in that order, each after a level-0 header; an empty
        // bucket gets no header. For example, A(0), B(1), C(0) become: in-application header, A,
        // C, bound header, B.
        dataList = array.get(0);
        if (dataList != null && dataList.size() > 0) {
            temp.add(new PreferenceBean.Builder<StationInfo>(0, "bound")
                    .setTitle(AppContext.getContext()
                            .getString(R.string.preference_site_in_the_application))
                    .build());
            temp.addAll(dataList);
        }

        dataList = array.get(1);
        if (dataList != null && dataList.size() > 0) {
            temp.add(new PreferenceBean.Builder<StationInfo>(0, "bound")
                    .setTitle(AppContext.getContext()
                            .getString(R.string.preference_site_bound))
                    .build());
            temp.addAll(dataList);
        }


        return temp;
    }
}
