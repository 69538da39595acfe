/*
 * Lets the user submit a station code, typed or scanned, and confirm actions on listed stations. A
 * StationPreferenceAdapter fills the list and reports its loads here, which show and hide the
 * loading dialog. BindPresenter carries out the submitted code and answers through onBindDone,
 * which reloads the list and asks StationManager to fetch stations again. The QR scanner is opened
 * with request code 1001, and its decoded text is put into the search field, where the apply
 * button picks it up.
 */
package com.android.weighter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.adapter.StationPreferenceAdapter;
import com.android.weighter.commonlib.listener.ChildClickCallback;
import com.android.weighter.commonlib.listener.LoadStateListener;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.ConfirmDialog;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.domain.PreferenceBean;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.presenter.BindPresenter;
import com.android.weighter.presenter.StationBindView;
import com.android.weighter.presenter.StationManager;

public class BindSiteActivity extends AppBaseActivity implements StationBindView, ChildClickCallback, LoadStateListener {
    @BindView(R.id.header_layout)
    HeaderLayout headerLayout;
    @BindView(R.id.btn_qrcode)
    ImageView btnQrcode;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;

    BindPresenter presenter;
    StationPreferenceAdapter adapter;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_site);
        ButterKnife.bind(this);
        headerLayout.setTitle("绑定站点");

        adapter = new StationPreferenceAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerContent.setLayoutManager(layoutManager);
        recyclerContent.setAdapter(adapter);
        // Registers this activity for clicks on the R.id.tv_mark_operator child of a row;
        // onChildClick handles them.
        adapter.setChildClickListener(R.id.tv_mark_operator, this);
        adapter.setLoadStateListener(this);
        adapter.setLoadMoreListener(new BindSiteRefreshListener(this));
        // The first load is requested before presenter exists, which is why the handlers here
        // null-check presenter.
        adapter.refresh();

        presenter = new BindPresenter(this);
    }

    @OnClick({R.id.btn_apply, R.id.btn_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                String searchKey = etSearch.getText().toString();
                // Empty search text sends no request.
                if (!TextUtils.isEmpty(searchKey) && presenter != null) {
                    presenter.bind(searchKey, 1);
                }
                break;
            case R.id.btn_qrcode:
                Intent intent = new Intent(this, QRcodeScanActivity.class);
                // 1001 must match the request code checked in onActivityResult.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, a cancelled scan and a missing result Intent are ignored; the code
        // is read from the "result_decoded" extra.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            String code = data.getStringExtra("result_decoded");
            etSearch.setText(code);
            // Puts the cursor after the last character; the null check gives position 0 if getText
            // returns null.
            int len = etSearch.getText() == null ? 0 : etSearch.getText().length();
            etSearch.setSelection(len);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onLoadStarted(int layer) {
        showLoadingDialog();
    }

    @Override
    public final void onLoadFinished(boolean success, int count, int total) {
        // Hides the dialog whether the load succeeded or failed.
        hideLoading();
    }

    @Override
    public final void onRefresh() {
        // The loading message set here is hidden by onBindDone, whatever the outcome.
        showLoadingMessage("正在提交操作");
    }

    @Override
    public final void onBindDone(boolean result) {
        hideLoading();
        if (result) {
            ToastUtil.show("操作成功！");
            // On success only the station list is reloaded; after a failure the list stays as it
            // was.
            if (adapter != null) {
                adapter.refresh();
            }
            //刷新站点信息
            StationManager.fetchStations();
        } else {
            ToastUtil.show("操作失败！");
        }
    }

    @Override
    public final void onChildClick(View view, Object object) {
        if (object instanceof PreferenceBean) {
            PreferenceBean bean = (PreferenceBean) object;
            if (bean.obj instanceof StationInfo) {
                StationInfo station = (StationInfo) bean.obj;
                // Only stations whose mapStatus is non-zero get the confirmation dialog; clicks on
                // rows with mapStatus 0, or on objects that are not a StationInfo inside a
                // PreferenceBean, do nothing.
                if (presenter != null && station.mapStatus != 0) {
                    // Confirming runs BindSiteItemClickListener with this activity and the clicked
                    // station; the message names the station as name(code).
                    new ConfirmDialog.ConfirmDialogBuilder(view.getContext()).setTitle("提示")
                            .setMessage("确定解绑站点：" + station.name + "(" + station.code + ")？")
                            .setPositiveListener(new BindSiteItemClickListener(this, station))
                            .setNegativeListener(null).create().show();
                }
            }
        }
    }
}
