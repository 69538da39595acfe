/*
 * Shows a fixed list of warning and status entries in a vertical RecyclerView through an
 * ExtendedPreferenceAdapter. onCreate binds the views and attaches the adapter. It then builds the
 * entries in code, hands them to the adapter, and registers itself for item clicks. The entries
 * are not loaded from anywhere; their titles and icons come from resources and their marks are
 * string literals in this method.
 */
package com.android.weighter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.adapter.ExtendedPreferenceAdapter;
import com.android.weighter.commonlib.listener.ItemClickCallback;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.domain.PreferenceBean;

import java.util.ArrayList;
import java.util.List;

public class WarningRecordActivity extends AppBaseActivity implements ItemClickCallback {

    @BindView(R.id.header_layout)
    HeaderLayout headerLayout;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    /**
     * Created in onCreate and set on the RecyclerView before it receives any items.
     */
    ExtendedPreferenceAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_record);
        ButterKnife.bind(this);

        headerLayout.setTitle(getString(R.string.sub_item_warnings_record));

        adapter = new ExtendedPreferenceAdapter();
        // Vertical and not reversed, so items appear top to bottom in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerContent.setLayoutManager(layoutManager);
        recyclerContent.setAdapter(adapter);

        // The order of this list is the on-screen order.
        List<PreferenceBean> datas = new ArrayList<>();
        // The first entry is built with 0 and only a title, while the six after it use 1 with an
        // icon, mode 2 and a mark.
        datas.add(new PreferenceBean.Builder(0, "warning type")
                .setTitle(getString(R.string.preference_regular_settings))
                .build());
        // Each mark pairs 0 with a literal count string, and each entry passes its own key string
        // to the builder.
        datas.add(new PreferenceBean.Builder(1, "uncheck")
                .setIconResource(R.drawable.ic_weigh_uncheck)
                .setTitle(getString(R.string.preference_weigh_uncheck))
                .setMode(2)
                .setMark(0,"3992")
                .build());
        datas.add(new PreferenceBean.Builder(1, "cancelled")
                .setIconResource(R.drawable.ic_weigh_cancelled)
                .setTitle(getString(R.string.preference_weigh_cancelled))
                .setMode(2)
                .setMark(0,"2296")
                .build());
        datas.add(new PreferenceBean.Builder(1, "deleted")
                .setIconResource(R.drawable.ic_weigh_deleted)
                .setTitle(getString(R.string.preference_weigh_deleted))
                .setMode(2)
                .setMark(0,"610")
                .build());
        datas.add(new PreferenceBean.Builder(1, "stat_system")
                .setIconResource(R.drawable.ic_system_status)
                .setTitle(getString(R.string.preference_system_status))
                .setMode(2)
                .setMark(0,"6120")
                .build());
        datas.add(new PreferenceBean.Builder(1, "stat_camera")
                .setIconResource(R.drawable.ic_camera_status)
                .setTitle(getString(R.string.preference_camera_status))
                .setMode(2)
                .setMark(0,"38")
                .build());
        datas.add(new PreferenceBean.Builder(1, "stat_dashboard")
                .setIconResource(R.drawable.ic_dashboard_status)
                .setTitle(getString(R.string.preference_dashboard_status))
                .setMode(2)
                .setMark(0,"5191")
                .build());
        // Items are handed over once, after the adapter is attached to the RecyclerView.
        adapter.setItems(datas);

        // Clicks on items come back to onItemClick on this activity.
        adapter.setClickListener(this);
    }

    @Override
    public final void onItemClick(Object bean) {

    }

}
