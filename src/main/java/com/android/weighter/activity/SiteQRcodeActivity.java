/*
 * Shows a QR code and a description for the station currently selected in StationManager. If no
 * station is selected, it shows a toast and closes itself. The code image is generated
 * synchronously in onCreate from the station's code, so the encoding runs on the UI thread before
 * the screen is shown.
 */
package com.android.weighter.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.commonlib.util.DensityUtil;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.presenter.StationManager;

public class SiteQRcodeActivity extends AppBaseActivity {

  @BindView(R.id.header_layout)
  HeaderLayout headerLayout;
  @BindView(R.id.iv_site_qrcode)
  ImageView ivSiteQrcode;
  @BindView(R.id.tv_site_info)
  TextView tvSiteInfo;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_site_qrcode);
    ButterKnife.bind(this);
    headerLayout.setTitle(getString(R.string.activity_label_station_qrcode));
    StationInfo stationInfo = StationManager.getSelectedStation();
    if (stationInfo != null) {
      // Appending "" turns the code into the text that is encoded. The image size in pixels comes
      // from DensityUtil.dp133ToPx for this context.
      Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(stationInfo.code + "", DensityUtil.dp133ToPx(this));
      ivSiteQrcode.setImageBitmap(bitmap);
      // The format string takes the station name and then its code as text, in that order.
      tvSiteInfo.setText(String.format(getString(R.string.string_site_desc), stationInfo.name, stationInfo.code + ""));
    } else {
      ToastUtil.show("获取站点信息失败！");
      // finish closes the activity after the toast; onCreate still returns normally afterwards.
      finish();
    }
  }
}
