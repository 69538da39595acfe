/*
 * Shows the app name, a space and the version name from AppInfoUtil in one text view.
 * ButterKnife.bind runs after setContentView because tvAppInfo must be found in the inflated
 * layout before setText uses it.
 */
package com.android.weighter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.commonlib.util.AppInfoUtil;

public class AboutActivity extends AppBaseActivity {
    @BindView(R.id.tv_app_info)
    TextView tvAppInfo;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        tvAppInfo.setText(getString(R.string.app_name) + " " + AppInfoUtil.getVersionName(this));
    }
}
