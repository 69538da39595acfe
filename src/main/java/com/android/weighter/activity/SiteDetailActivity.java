/*
 * Shows one station's name, contact person, phone and address, loaded through a StationPresenter
 * that calls back into this activity as its StationView. onRefresh shows a loading dialog and
 * showStation hides it, then either fills the text views or shows a failure toast. The edit button
 * is visible only when the station's right list contains 2, and it opens SiteEditActivity with the
 * loaded station's id. An "event_station_selected" event reloads the station when its id equals
 * the selected id.
 */
package com.android.weighter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.presenter.MemberRightChecker;
import com.android.weighter.presenter.StationManager;
import com.android.weighter.presenter.StationPresenter;
import com.android.weighter.presenter.StationView;

public class SiteDetailActivity extends AppBaseActivity implements StationView {

  @BindView(R.id.header_layout)
  HeaderLayout headerLayout;
  @BindView(R.id.tv_site_name)
  TextView tvSiteName;
  @BindView(R.id.tv_linkman)
  TextView tvLinkman;
  @BindView(R.id.tv_contact_way)
  TextView tvContactWay;
  @BindView(R.id.tv_site_address)
  TextView tvSiteAddress;
  @BindView(R.id.btn_edit)
  TextView btnEdit;

  private int stationId;

  /**
   * Null until showStation receives a non-null station; that is the only place it is assigned.
   */
  private StationInfo station;

  private StationPresenter presenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_site_detail);
    ButterKnife.bind(this);
    // A missing extra gives -1, and that value is still passed to load.
    this.stationId = getIntent().getIntExtra("extra_station_id", -1);
    presenter = new StationPresenter(this);
    presenter.load(stationId);
    // onEvent receives the events registered here and filters them by action name.
    EventBus.getInstance().register("event_station_selected", this);
  }

  @OnClick(R.id.btn_edit)
  public void onViewClicked() {
    Intent intent = new Intent(this, SiteEditActivity.class);
    // Sends the id of the loaded station rather than the stationId read from the intent.
    intent.putExtra("extra_station_id", station.id);
    startActivity(intent);
  }

  @Override
  public final void onRefresh() {
    showLoadingDialog();
  }

  @Override
  public final void showStation(StationInfo stationInfo) {
    hideLoading();
    // The loading indicator is hidden whether the load succeeded or failed; a null station means
    // failure.
    if (stationInfo == null) {
      ToastUtil.show("获取数据失败！");
    } else {
      this.station = stationInfo;
      tvSiteName.setText(this.station.name);
      tvLinkman.setText(this.station.linkMan);
      tvContactWay.setText(this.station.linkPhone);
      tvSiteAddress.setText(this.station.address);
      // Visibility is recomputed on each load, so a reload after a rights change can show or hide
      // the button.
      if (MemberRightChecker.contains(this.station.rightList, 2)) {
        btnEdit.setVisibility(View.VISIBLE);
      } else {
        btnEdit.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public final void onEvent(String action, Bundle extra) {
    // The base class handles the event first; this method only adds the station reload.
    super.onEvent(action, extra);
    if ("event_station_selected".equals(action)) {
      // Reloads only when this screen's station is the one currently selected; for example, with
      // stationId 5 and a selected id of 7 the event is ignored.
      if (stationId == StationManager.getSelectedId()) {
        if (presenter != null) {
          presenter.load(stationId);
        }
      }
    }
  }
}
