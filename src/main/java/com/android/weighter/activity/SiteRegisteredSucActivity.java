/*
 * Shows the name and code of a newly registered station, read from the intent extras that
 * SiteRegisterActivity sets, and closes itself when the button is tapped. Missing extras leave the
 * text views with null text.
 */
package com.android.weighter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.commonlib.widget.HeaderLayout;

public class SiteRegisteredSucActivity extends AppBaseActivity {

    @BindView(R.id.header_layout)
    HeaderLayout headerLayout;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_site_id)
    TextView tvSiteId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_suc);
        ButterKnife.bind(this);

        headerLayout.setTitle(getString(R.string.activity_label_register_station_suc));
        tvSiteName.setText(getIntent().getStringExtra("extra_station_name"));
        tvSiteId.setText(getIntent().getStringExtra("extra_station_code"));
    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked() {
        // The form activity already finished itself, so this returns to whatever was below it.
        finish();
    }
}
