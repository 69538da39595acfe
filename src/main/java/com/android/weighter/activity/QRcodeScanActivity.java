/*
 * Scans a QR code with the camera and returns its text to the caller under "result_decoded" with
 * RESULT_OK. The camera and scanning start in onStart when the camera permission is already
 * granted, or in onRequestPermissionsResult once the user grants it. onStop halts them and
 * onDestroy releases the scanner view. A successful decode vibrates, stops the camera and closes
 * the screen.
 */
package com.android.weighter.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;

/**
 * 二维码扫描页面
 */
public class QRcodeScanActivity extends AppBaseActivity implements QRCodeView.Delegate {

    private static final String LOG_TAG = QRcodeScanActivity.class.getSimpleName();

    @BindView(R.id.header_layout)
    HeaderLayout headerLayout;
    @BindView(R.id.zxingview)
    ZXingView zxingview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qrcode_scan);
        ButterKnife.bind(this);

        zxingview = findViewById(R.id.zxingview);
        // Setting the delegate routes scan results and camera errors to this activity's
        // QRCodeView.Delegate methods.
        zxingview.setDelegate(this);
        headerLayout.setTitle("站点二维码扫描");
    }

    @Override
    protected void onStart() {
        super.onStart();

        boolean hasPermission = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the one checked in onRequestPermissionsResult, which starts
            // scanning if the user grants access.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            hasPermission = false;
        }

        // The toast appears on every onStart while the permission is missing, including each
        // return to this screen.
        if (!hasPermission) ToastUtil.show("请允许使用相机，以便二维码扫描功能正常使用");
        else {
            zxingview.startCamera();
            zxingview.showScanRect();
            zxingview.startSpot();
        }
    }

    @Override
    protected void onStop() {
        // The scanner stops in the reverse order of start: spotting first, then the camera.
        zxingview.stopSpot();
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 相机权限请求结果
        if (requestCode == 1) {
            // An empty grantResults or a denial leaves the camera off.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                zxingview.startCamera();
                zxingview.showScanRect();
                zxingview.startSpot();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 扫描成功
     *
     * @param result 二维码扫描内容
     */
    @Override
    public final void onScanQRCodeSuccess(String result) {
        // 扫描成功震动提示
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms.
        vibrator.vibrate(200);

        zxingview.stopSpot();
        zxingview.stopCamera();

        // 返回数据
        Intent intent = new Intent();
        intent.putExtra("result_decoded", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 打开相机出错
     */
    @Override
    public final void onScanQRCodeOpenCameraError() {
        // An error opening the camera is only logged, and the screen stays open with no message to
        // the user.
        Log.e(LOG_TAG, "打开相机出错");
    }
}
