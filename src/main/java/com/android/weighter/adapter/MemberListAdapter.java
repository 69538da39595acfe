/*
 * Pages a station's member list and shows it in sections. requestData fetches the members of the
 * selected station, and classifyNodes rewrites each page into level-0 header beans followed by
 * level-1 member beans. MemberListTypeProvider maps those levels to the header and member layouts,
 * and bindItem fills both kinds. countResultItems counts only member beans, so headers are left
 * out of the count.
 */
package com.android.weighter.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.android.weighter.R;
import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.listener.ItemViewHolder;
import com.android.weighter.commonlib.listener.PagedAdapter;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.Member;
import com.android.weighter.domain.PreferenceBean;
import com.android.weighter.net.ServerApi;
import com.android.weighter.presenter.MemberRightChecker;
import com.android.weighter.presenter.StationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员管理-成员列表
 */
public final class MemberListAdapter extends PagedAdapter<PreferenceBean<Member>> {
    /**
     * Type 1 is a section header and type 2 a member row, as MemberListTypeProvider sets them from
     * the bean level.
     */
    @Override
    protected void bindItem(ItemViewHolder holder, PreferenceBean<Member> item, int position) {
        int type = holder.getItemViewType();
        if (type == 1) {
            if (TextUtils.isEmpty(item.title)) {
                holder.setVisibility(R.id.tv_preference_title, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_preference_title, View.VISIBLE);
            }

            holder.setText(R.id.tv_preference_title, item.title);
        } else if (type == 2) {
            if (item == null || item.obj == null) {
                return;
            }

            holder.setText(R.id.tv_member_name, item.obj.userName);
            holder.setText(R.id.tv_member_phone, item.obj.userPhone);
            holder.setText(R.id.tv_member_role, item.obj.roleName);

            // Both buttons are hidden before rights are checked, because a recycled row may still
            // show them from an earlier member.
            holder.setVisibility(R.id.btn_member_ok, View.GONE);
            holder.setVisibility(R.id.btn_member_del, View.GONE);

            if (item.obj.rightList != null) {
                // Right 1 shows the ok button, and right 2 or right 5 shows the delete button.
                // With a null right list, both buttons stay hidden.
                if (MemberRightChecker.contains(item.obj.rightList, 1)) {
                    holder.setVisibility(R.id.btn_member_ok, View.VISIBLE);
                }

                if (MemberRightChecker.contains(item.obj.rightList, 2) || MemberRightChecker.contains(item.obj.rightList, 5)) {
                    holder.setVisibility(R.id.btn_member_del, View.VISIBLE);
                }
            }
        }
    }

    public MemberListAdapter() {
        super(new MemberListTypeProvider());
    }

    /**
     * On success, the body is rebuilt as sectioned beans and the server's record count is copied
     * over. On failure, or with no body, a null body is put on the same response. Only a null
     * response falls through to the base request.
     */
    @Override
    protected ApiResponse<ListResult<PreferenceBean<Member>>> requestData(Bundle params, boolean refresh, int
            pageIndex, int pageSize) {
        ApiResponse<ListResult<Member>> memberList = ServerApi.getStationMembers(StationManager.getSelectedId(),
                pageIndex, pageSize);

        if (memberList != null) {
            ListResult<PreferenceBean<Member>> tree = null;
            if (memberList.isSuccess() && memberList.getBody() != null) {
                tree = new ListResult<>();
                tree.recordCount = memberList.getBody().recordCount;

                if (memberList.getBody().list != null) {
                    tree.list = classifyNodes(memberList.getBody().list);
                }
            }

            return memberList.withBody(tree);
        }


        return super.requestData(params, refresh, pageIndex, pageSize);
    }

    /**
     * Counts member beans that carry an object and skips headers. For example header, member,
     * member, header, member gives 3.
     */
    @Override
    protected int countResultItems(ListResult<PreferenceBean<Member>> listResult) {
        int totalCount = 0;

        if (listResult != null && listResult.list != null) {
            for (int i = 0, size = listResult.list.size(); i < size; i++) {
                PreferenceBean<Member> node = listResult.list.get(i);
                if (node.level == 1 && node.obj != null) {
                    totalCount++;
                }
            }
        }

        return totalCount;
    }

    /**
     * Builds one level-1 bean per non-null member, with its key from userId, its title from
     * userName and mode 0. The beans are grouped by status, then status 0 members are emitted
     * under one header and status 1 members under another, each group in input order. Members with
     * any other status are dropped, and an empty group gets no header. For example, statuses [1,
     * 0, 1] yield header, second member, header, first member, third member. A null list returns
     * null.
     */
    private List<PreferenceBean<Member>> classifyNodes(List<Member> nodes) {
        List<PreferenceBean<Member>> result = null;
        if (nodes != null) {
            result = new ArrayList<>();
            SparseArray<List<PreferenceBean<Member>>> map = new SparseArray<>();

            PreferenceBean<Member> item;
            for (int i = 0, size = nodes.size(); i < size; i++) {
                Member node = nodes.get(i);
                if (node == null) continue;

                item = new PreferenceBean.Builder<Member>(1, "" + node.userId)
                        .setTitle(node.userName).object(node).setMode(0).build();

                // The SparseArray is keyed by status. The list is put back after each add so that
                // a newly created group gets stored.
                List<PreferenceBean<Member>> category = map.get(node.status);
                if (category == null) {
                    category = new ArrayList<>();
                }
                category.add(item);

                map.put(node.status, category);
            }

            List<PreferenceBean<Member>> applyList = map.get(0);
            if (applyList != null && applyList.size() > 0) {
                item = new PreferenceBean.Builder<Member>(0, "").setTitle("申请者").build();
                result.add(item);
                result.addAll(applyList);
            }

            List<PreferenceBean<Member>> normalList = map.get(1);
            if (normalList != null && normalList.size() > 0) {
                item = new PreferenceBean.Builder<Member>(0, "").setTitle("所有用户").build();
                result.add(item);
                result.addAll(normalList);
            }
        }

        return result;
    }
}
