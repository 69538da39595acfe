/*
 * Drives station binding as the second test user: the bind list grouped into pending and bound
 * sections, applying by a typed code, unbinding through a confirm dialog, and scanning a code into
 * a field. openSiteRow, also used by MemberJobsTest, waits for a titled row of the site tab and
 * taps it, and bindList flattens the list into section and station titles. openBindList keeps the
 * logged-in main screen in main, so the unbind test can check the site and home tabs afterwards.
 * scan walks the scanner's start-for-result round trip by hand.
 */
package com.android.weighter.station;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.weighter.R;
import com.android.weighter.StandInTest;
import com.android.weighter.activity.BindSiteActivity;
import com.android.weighter.activity.MainActivity;
import com.android.weighter.activity.QRcodeScanActivity;
import com.android.weighter.activity.SiteRegisterActivity;
import com.android.weighter.presenter.StationManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7 jobs 1–4: the bind list, apply, unbind and scanning a code (user 李四). */
public class BindSiteJobsTest extends StandInTest {

    /** Taps a row of the site tab of a logged-in MainActivity, once it shows. */
    static void openSiteRow(MainActivity main, int titleId) throws Exception {
        RecyclerView list = main.findViewById(R.id.recycler_site);
        String title = main.getString(titleId);
        // The row is looked up again after the wait because the lambda's result is not kept.
        await(() -> row(list, R.id.tv_subpreference_title, title) != null);
        row(list, R.id.tv_subpreference_title, title).performClick();
    }

    /** Section titles and station names of the bind list, top to bottom. */
    private static List<String> bindList(BindSiteActivity screen) {
        List<String> out = new ArrayList<>();
        for (View row : rows(screen.findViewById(R.id.recycler_content))) {
            // Section rows carry the section title view, and every other row is read by its
            // station title.
            View section = row.findViewById(R.id.tv_preference_title);
            out.add(text(row, section != null ? R.id.tv_preference_title : R.id.tv_subpreference_title));
        }
        return out;
    }

    /**
     * Set by openBindList; read after unbinding to check the site and home tabs of the same main
     * screen.
     */
    private MainActivity main;

    private BindSiteActivity openBindList() throws Exception {
        main = login(PHONE2, PASSWORD);
        openSiteRow(main, R.string.preference_bind_site);
        BindSiteActivity screen = next(BindSiteActivity.class);
        // The list counts as loaded once the pending station shows.
        await(() -> bindList(screen).contains("城东一号站"));
        return screen;
    }

    @Test
    public void applyWithTypedCodeAddsStationUnderPending() throws Exception {
        BindSiteActivity screen = openBindList();
        // The pending section header comes first, followed by its station.
        assertEquals(Arrays.asList("申请中的站点", "城东一号站"), bindList(screen).subList(0, 2));

        type(screen, R.id.et_search, "WS0002");
        click(screen, R.id.btn_apply);
        assertToast("操作成功！");
        // A known code adds its station under the pending section, right after the existing one.
        await(() -> bindList(screen).contains("城西二号站"));
        assertEquals(Arrays.asList("申请中的站点", "城东一号站", "城西二号站"), bindList(screen).subList(0, 3));

        // An unknown code yields the failure toast instead.
        type(screen, R.id.et_search, "WS9999");
        click(screen, R.id.btn_apply);
        assertToast("操作失败！");
    }

    @Test
    public void unbindAsksThenRemovesStationEverywhere() throws Exception {
        BindSiteActivity screen = openBindList();
        List<String> rows = bindList(screen);
        // The bound station sits directly after its section header.
        assertEquals(rows.indexOf("已绑定的站点") + 1, rows.indexOf("城南三号站"));
        RecyclerView list = screen.findViewById(R.id.recycler_content);
        // A pending station offers no unbind.
        Dialog before = ShadowDialog.getLatestDialog();
        row(list, R.id.tv_subpreference_title, "城东一号站").findViewById(R.id.tv_mark_operator).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == before);

        View bound = row(list, R.id.tv_subpreference_title, "城南三号站");
        assertEquals("解除绑定", text(bound, R.id.tv_mark_operator));
        bound.findViewById(R.id.tv_mark_operator).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm message names the station and its code.
        assertEquals("确定解绑站点：城南三号站(WS0003)？", text(dialog.getWindow().getDecorView(), R.id.tv_alterdialog_message));
        // 取消 only closes the dialog.
        dialog.findViewById(R.id.btn_alertdialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(row(list, R.id.tv_subpreference_title, "城南三号站"));

        // The same unbind tap again, this time confirmed with OK.
        bound.findViewById(R.id.tv_mark_operator).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_alertdialog_ok).performClick();
        assertToast("操作成功！");
        await(() -> !bindList(screen).contains("城南三号站"));
        // The station list was fetched again. It was 李四's only bound station: the site tab
        // offers registering, the home tab names none.
        await(() -> StationManager.getStations().list.isEmpty());
        assertNotNull(row(main.findViewById(R.id.recycler_site), R.id.tv_subpreference_title, "注册站点"));
        assertEquals("", text(main, R.id.tv_station_name));
    }

    /**
     * 扫码 on the caller, then the scanner as the library leaves it after a decode: the text goes
     * to the ZXingView's delegate. The result must land in the caller's field.
     */
    private static void scan(Activity caller, int field, String decoded, boolean cameraAllowed) throws Exception {
        // The scan button only records a start-for-result intent, so the test starts the scanner
        // itself from that intent.
        click(caller, R.id.btn_qrcode);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(QRcodeScanActivity.class.getName(), request.intent.getComponent().getClassName());
        QRcodeScanActivity scanner = start(QRcodeScanActivity.class, request.intent);
        View zxing = scanner.findViewById(R.id.zxingview);
        // Whether the scanner view has a camera follows the camera permission.
        assertEquals(cameraAllowed, ReflectionHelpers.getField(zxing, "mCamera") != null);
        if (!cameraAllowed) {
            // Without the permission, the scanner asks for the camera and shows a toast.
            assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
            assertEquals("请允许使用相机，以便二维码扫描功能正常使用", ShadowToast.getTextOfLatestToast());
        }
        QRCodeView.Delegate delegate = ReflectionHelpers.getField(zxing, "mDelegate");
        delegate.onScanQRCodeSuccess(decoded);
        // Once the delegate has the text, the scanner must finish.
        assertTrue(scanner.isFinishing());
        ShadowActivity result = shadowOf(scanner);
        // The scanner's result code and intent are passed back to the caller, as the framework
        // would do.
        shadowOf(caller).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        assertEquals(decoded, text(caller, field));
    }

    @Test
    public void scannedCodeReachesBindAndRegisterFields() throws Exception {
        // First run on the bind list, without the camera permission.
        scan(openBindList(), R.id.et_search, "WS0002", false);

        // Granting the permission and adding camera 0 lets the scanner open a camera for the
        // register screen's auth code field.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        scan(start(SiteRegisterActivity.class, new Intent()), R.id.et_site_authcode, "AUTH-123", true);
    }
}
