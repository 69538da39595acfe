/*
 * Loads and shows the details of one weighing record. onCreate sets up a three-column grid with an
 * adapter and asks the WeighDetailPresenter to load the record identified by two intent extras.
 * The presenter answers through onRefresh, which shows a loading dialog, and onWeighDetailLoaded,
 * which hides it and either fills the adapter or shows a toast. Tapping an item whose mode is 2
 * and whose payload is a list opens an image gallery at that item's index. The presenter is
 * detached in onDestroy.
 */
package com.android.weighter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.adapter.DetailAdapter;
import com.android.weighter.commonlib.listener.ItemClickCallback;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.domain.PreferenceBean;
import com.android.weighter.domain.WeighInfo;
import com.android.weighter.presenter.WeighDetailPresenter;
import com.android.weighter.presenter.WeighDetailView;

import java.util.ArrayList;
import java.util.List;

public class WeighDetailActivity extends AppBaseActivity implements WeighDetailView, ItemClickCallback {

    @BindView(R.id.header_layout)
    HeaderLayout headerLayout;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    private WeighDetailPresenter presenter;
    DetailAdapter adapter;
    private WeighInfo weighInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weigh_detail);

        ButterKnife.bind(this);

        presenter = new WeighDetailPresenter(this);
        adapter = new DetailAdapter();
        // Each row has three spans; the span size lookup decides how many each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new WeighDetailSpanSizeLookup(this));
        recyclerContent.setLayoutManager(layoutManager);
        recyclerContent.setAdapter(adapter);

        adapter.setClickListener(this);

        // Missing extras arrive as -1 and are passed to the presenter unchanged.
        presenter.load(getIntent().getLongExtra("extra_weight_auto_id", -1), getIntent().getIntExtra("extra_station_id", -1));
    }

    @Override
    protected void onDestroy() {
        // presenter is null only if onCreate did not reach its assignment.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public final void onRefresh() {
        showLoadingDialog();
    }

    @Override
    public final void onWeighDetailLoaded(boolean success, CharSequence txt, WeighInfo bean) {
        hideLoading();
        // A success with a null bean shows a generic failure toast. A failure shows txt, and a
        // null txt would display as "null".
        if (success) {
            weighInfo = bean;
            if (weighInfo != null) {
                adapter.showWeighInfo(weighInfo);
            } else {
                ToastUtil.show("获取详情信息失败！");
            }
        } else {
            ToastUtil.show(String.valueOf(txt));
        }
    }

    @Override
    public final void onItemClick(Object bean) {
        if (bean instanceof PreferenceBean && ((PreferenceBean) bean).mode == 2 && ((PreferenceBean) bean).obj instanceof List) {
            ArrayList images = (ArrayList) ((PreferenceBean) bean).obj;
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("extra_images", images);
            // The item's markPriority is passed as the gallery's starting index.
            intent.putExtra("extra_index", ((PreferenceBean) bean).markPriority);
            startActivity(intent);
        }
    }

}
