/*
 * Collects edited station details from four text fields and submits them in the background.
 * Clicking apply checks, in order, that the site name, contact person and phone are non-blank, and
 * that the phone matches at least one of two RegexUtil patterns; only the first failure is shown
 * as a toast. When every check passes, it shows a loading dialog and passes the four texts to a
 * SiteEditTask run through ThreadUtil. The address field is not validated.
 */
package com.android.weighter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.commonlib.util.RegexUtil;
import com.android.weighter.commonlib.util.TextViewUtil;
import com.android.weighter.commonlib.util.ThreadUtil;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;

public class SiteEditActivity extends AppBaseActivity {

  @BindView(R.id.header_layout)
  HeaderLayout headerLayout;
  @BindView(R.id.et_site_name)
  EditText etSiteName;
  @BindView(R.id.et_linkman)
  EditText etLinkman;
  @BindView(R.id.et_contact_way)
  EditText etContactWay;
  @BindView(R.id.et_site_address)
  EditText etSiteAddress;

  int stationId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_site_edit);
    ButterKnife.bind(this);
    headerLayout.setTitle(getString(R.string.activity_label_station_detail));
    this.stationId = getIntent().getIntExtra("extra_station_id", 0);
  }

  @OnClick(R.id.btn_apply)
  public void onViewClicked() {
    // Stays false unless every check below passes, so a click shows at most one toast and starts
    // nothing.
    boolean edited = false;
    String siteName = TextViewUtil.getTextOrDefault(etSiteName, "");
    if (!RegexUtil.isNotBlank(siteName)) {
      ToastUtil.show("站点名称不能为空");
    } else {
      String linkman = TextViewUtil.getTextOrDefault(etLinkman, "");
      if (!RegexUtil.isNotBlank(linkman)) {
        ToastUtil.show("联系人名称不能为空");
      } else {
        String contactWay = TextViewUtil.getTextOrDefault(etContactWay, "");
        if (!RegexUtil.isNotBlank(contactWay)) {
          ToastUtil.show("联系电话不能为空");
        } else {
          // A phone is rejected only when both patterns fail; matching either one is enough.
          if (!RegexUtil.matchesFirstPattern(contactWay) && !RegexUtil
              .matchesSecondPattern(contactWay)) {
            ToastUtil.show("请填写正确的联系方式");
          } else {
            edited = true;
          }
        }
      }
    }
    if (edited) {
      // All four fields are read again here. The address is read only at this point and goes to
      // the task unchecked.
      siteName = TextViewUtil.getTextOrDefault(etSiteName, "");
      String linkman = TextViewUtil.getTextOrDefault(etLinkman, "");
      String contactWay = TextViewUtil.getTextOrDefault(etContactWay, "");
      String address = TextViewUtil.getTextOrDefault(etSiteAddress, "");
      // The dialog is shown before the task is queued, so it is already visible while the task
      // runs.
      showLoadingDialog();
      ThreadUtil.execute(new SiteEditTask(this, siteName, linkman, contactWay, address));
    }
  }
}
