/*
 * Lists members in a RecyclerView whose adapter loads its own pages, and lets the user act on each
 * row through an OK button and a delete button. The adapter reports loading through onLoadStarted
 * and onLoadFinished, which show and hide the status view. Row button taps come back through
 * onChildClick. OK submits to MemberPresenter at once, while delete first asks for confirmation.
 * The SubmitView callbacks onRefresh and onSubmitDone show a busy state and then the outcome, and
 * a successful submit refreshes the list.
 */
package com.android.weighter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.adapter.MemberListAdapter;
import com.android.weighter.commonlib.listener.ChildClickCallback;
import com.android.weighter.commonlib.listener.LoadStateListener;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.ConfirmDialog;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.commonlib.widget.LoadStatusView;
import com.android.weighter.domain.Member;
import com.android.weighter.domain.PreferenceBean;
import com.android.weighter.presenter.SubmitView;
import com.android.weighter.presenter.MemberPresenter;

/**
 * 用户权限管理
 */
public class MemberManageActivity extends AppBaseActivity implements SubmitView, ChildClickCallback, LoadStateListener {

    @BindView(R.id.header_layout)
    HeaderLayout headerLayout;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.loadstat_view)
    LoadStatusView loadstatView;

    MemberListAdapter adapter;
    MemberPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member_manage);
        ButterKnife.bind(this); // 注册视图扩展事件

        // The presenter receives this activity as its SubmitView.
        presenter = new MemberPresenter(this);

        adapter = new MemberListAdapter();
        recyclerContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerContent.setAdapter(adapter);
        // The load-more listener is attached before refresh starts the first load.
        adapter.setLoadMoreListener(new MemberManageRefreshListener(this));
        adapter.refresh();

        // Both buttons go to this activity's onChildClick, which tells them apart by view id.
        adapter.setChildClickListener(R.id.btn_member_ok, this);
        adapter.setChildClickListener(R.id.btn_member_del, this);
        adapter.setLoadStateListener(this);
    }

    /**
     * 数据加载开始
     */
    @Override
    public final void onLoadStarted(int type) {
        if (null != loadstatView) {
            loadstatView.setStatus(3); // 显示正在加载的状态
        }
    }

    /**
     * 数据加载结束
     */
    @Override
    public final void onLoadFinished(boolean success, int type, int listCount) {
        // The view is hidden whether the load succeeded or not, and whatever the count, so an
        // empty or failed list shows no status message.
        if (null != loadstatView) {
            // 隐藏加载状态组件
            loadstatView.setStatus(0);
        }
    }

    /**
     * 数据提交中
     */
    @Override
    public final void onRefresh() {
        if (null != loadstatView) {
            // The loading text is replaced with a submit message before the busy state is shown.
            loadstatView.setLoadingMessage("正在提交操作");
            loadstatView.setStatus(3); // 显示正在加载的状态
        }
    }

    /**
     * 数据提交完成
     */
    @Override
    public final void onSubmitDone(boolean result) {
        if (null != loadstatView) {
            loadstatView.setStatus(0); // 隐藏加载状态组件
        }

        if (result) {
            ToastUtil.show("操作成功！");
            // A successful submit refreshes the adapter so that the list shows the change. A
            // failure only shows a toast.
            if (null != adapter) adapter.refresh();
        } else ToastUtil.show("操作失败！");
    }

    /**
     * 刷新子控件的点击回调函数
     *
     * @param childView 控件View
     * @param data      对应的数据
     */
    @Override
    public final void onChildClick(View childView, Object data) {
        switch (childView.getId()) {
            case R.id.btn_member_del:
                // Rows hand over a PreferenceBean whose obj must be a Member, and any other data
                // is ignored without a message.
                if (null != presenter && data instanceof PreferenceBean) {
                    Object object = ((PreferenceBean) data).obj;
                    if (object instanceof Member) {
                        Member member = (Member) object;
                        // Deletion waits for confirmation: the dialog shows the member's role in
                        // brackets and the user name, and the positive listener receives that
                        // member.
                        new ConfirmDialog.ConfirmDialogBuilder(this)
                                .setTitle(R.string.string_tips)
                                .setMessage("确定删除 [" + member.roleName + "]：" + member.userName + "？")
                                .setPositiveListener(new MemberRightClickListener(this, member))
                                .setNegativeListener(null)
                                .create().show();
                    }
                }
                break;
            case R.id.btn_member_ok:
                if (null != presenter && data instanceof PreferenceBean) {
                    Object object = ((PreferenceBean) data).obj;
                    if (object instanceof Member) {
                        Member member = (Member) object;
                        // OK submits at once, with no dialog, passing 1 as the second argument.
                        presenter.submit(member, 1);
                    }
                }
                break;
        }
    }
}
