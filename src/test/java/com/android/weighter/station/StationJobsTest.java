/*
 * Drives the station screens through the running app: the register form's field checks and its
 * refused submit, the station detail and its edit screen, and the QR code screen. Each test logs
 * in through helpers of the base class, reaches a screen through the home menu (openSiteRow) or by
 * starting it directly, types into its fields, and reads back toasts, view texts and whether the
 * activity is finishing. fill and submit serve both register tests, and submit's expected dialog
 * text matches the values those tests pass to fill. The edit test points the app at an address
 * with no server and then back, to show that a failed save keeps the screen and its input.
 */
package com.android.weighter.station;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.android.weighter.R;
import com.android.weighter.StandInTest;
import com.android.weighter.activity.MainActivity;
import com.android.weighter.activity.SiteDetailActivity;
import com.android.weighter.activity.SiteEditActivity;
import com.android.weighter.activity.SiteQRcodeActivity;
import com.android.weighter.activity.SiteRegisterActivity;
import com.android.weighter.commonlib.app.SettingsStore;
import com.android.weighter.presenter.StationManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import static com.android.weighter.station.BindSiteJobsTest.openSiteRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 7 jobs 5–8: register a station, its detail and edit, its QR code. */
public class StationJobsTest extends StandInTest {

    /**
     * Types four given values and a fixed address into the register form. The check steps pass
     * empty strings for the fields they leave blank.
     */
    private static void fill(SiteRegisterActivity screen, String name, String linkman, String phone, String code) {
        type(screen, R.id.et_site_name, name);
        type(screen, R.id.et_linkman, linkman);
        type(screen, R.id.et_contact_way, phone);
        // The address is fixed here, so the dialog text that submit expects names this address.
        type(screen, R.id.et_site_address, "北区1号");
        type(screen, R.id.et_site_authcode, code);
    }

    /** Taps apply on a complete form and confirms the dialog that repeats the five values. */
    private static void submit(SiteRegisterActivity screen) {
        click(screen, R.id.btn_apply);
        // The confirm dialog is taken as Robolectric's latest dialog, so it must be the one opened
        // by the tap above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The expected message holds the values both register tests give fill; a call with other
        // values fails here before anything is sent.
        assertEquals("站点名称：新站\n联系人：王五\n联系方式：13900000009\n站点地址：北区1号\n授权码：LIC-1",
                text(dialog.getWindow().getDecorView(), R.id.tv_alterdialog_message));
        // Only the dialog's OK button submits the form; the apply tap alone just opens this
        // dialog.
        dialog.findViewById(R.id.btn_alertdialog_ok).performClick();
    }

    @Test
    public void registerChecksFormThenLicenceCodeIsRefused() throws Exception {
        // The second account opens the register row from the home screen's station menu.
        openSiteRow(login(PHONE2, PASSWORD), R.string.preference_register_site);
        SiteRegisterActivity screen = next(SiteRegisterActivity.class);
        // Each step fills one more field than the one before and names the toast for the first
        // empty field: name, contact person, phone, then licence code. The address always has a
        // value, so no step checks it.
        String[][] steps = {{"", "", "", "", "站点名称不能为空"}, {"新站", "", "", "", "联系人名称不能为空"},
                {"新站", "王五", "", "", "联系电话不能为空"}, {"新站", "王五", "13900000009", "", "授权码不能为空"}};
        for (String[] step : steps) {
            fill(screen, step[0], step[1], step[2], step[3]);
            click(screen, R.id.btn_apply);
            assertToast(step[4]);
        }
        fill(screen, "新站", "王五", "13900000009", "LIC-1");
        submit(screen);
        // A complete, confirmed form still fails because the licence code is refused, and the
        // screen stays open for another try.
        assertToast("注册失败，授权码无效！");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void userWithUnusedStationCannotRegisterAnother() throws Exception {
        login(PHONE, PASSWORD);
        // The first account is expected to hold a station it has not used yet, so the same form is
        // refused with a different toast.
        SiteRegisterActivity screen = start(SiteRegisterActivity.class, new Intent());
        fill(screen, "新站", "王五", "13900000009", "LIC-1");
        submit(screen);
        assertToast("存在未使用的站点，无法新增");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void detailShowsStationAndEditSavesFourFields() throws Exception {
        SettingsStore.getInstance().setLastStationId(1); // the station 张三 used last
        MainActivity main = login(PHONE, PASSWORD);
        openSiteRow(main, R.string.preference_site_detail);
        SiteDetailActivity detail = next(SiteDetailActivity.class);
        // The detail fills in after its request returns, so the name is awaited before the other
        // fields are read at once.
        await(() -> "城东一号站".equals(text(detail, R.id.tv_site_name)));
        assertEquals("张三", text(detail, R.id.tv_linkman));
        assertEquals("13800000001", text(detail, R.id.tv_contact_way));
        assertEquals("城东区建设路1号", text(detail, R.id.tv_site_address));
        // This user has the edit right on station 1, so the edit button shows.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_edit).getVisibility());

        click(detail, R.id.btn_edit);
        SiteEditActivity edit = next(SiteEditActivity.class);
        type(edit, R.id.et_site_name, "城东新站");
        type(edit, R.id.et_linkman, "赵六");
        type(edit, R.id.et_contact_way, "13900000006");
        type(edit, R.id.et_site_address, "城东区新路6号");
        pointAppAt("http://127.0.0.1:1/"); // no server there
        click(edit, R.id.btn_apply);
        // With no server reachable the save fails with 修改失败 and the edit screen stays open,
        // keeping the typed values for the retry below, which types nothing again.
        assertToast("修改失败");
        assertFalse(edit.isFinishing());
        // Pointing back at the test server makes the same form succeed on the second tap.
        pointAppAt(server.baseUrl());
        click(edit, R.id.btn_apply);
        // A successful save finishes the edit screen, and the detail screen below it must then
        // show the four new values.
        await(edit::isFinishing);
        await(() -> "城东新站".equals(text(detail, R.id.tv_site_name)));
        assertEquals("赵六", text(detail, R.id.tv_linkman));
        assertEquals("13900000006", text(detail, R.id.tv_contact_way));
        assertEquals("城东区新路6号", text(detail, R.id.tv_site_address));
        // The selected station and the first entry of StationManager's cached list must both carry
        // the new name, so an update of only one of them fails here.
        assertEquals("城东新站", StationManager.getSelectedStation().name);
        assertEquals("城东新站", StationManager.getStations().list.get(0).name);
    }

    @Test
    public void memberWithoutEditRightSeesNoEditAndCannotSave() throws Exception {
        openSiteRow(login(PHONE2, PASSWORD), R.string.preference_site_detail);
        SiteDetailActivity detail = next(SiteDetailActivity.class);
        await(() -> "城南三号站".equals(text(detail, R.id.tv_site_name)));
        // The second account lacks the edit right on its station, so the edit button is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_edit).getVisibility());

        // The edit screen is started directly with station 3, so the save still reaches the server
        // although the button is hidden; the refusal must come back as the same 修改失败 toast with
        // the screen left open.
        SiteEditActivity edit = start(SiteEditActivity.class,
                new Intent().putExtra("extra_station_id", 3));
        type(edit, R.id.et_site_name, "改名");
        type(edit, R.id.et_linkman, "李四");
        type(edit, R.id.et_contact_way, "13800000002");
        click(edit, R.id.btn_apply);
        assertToast("修改失败");
        assertFalse(edit.isFinishing());
    }

    @Test
    public void qrCodeOfSelectedStationOrNone() throws Exception {
        openSiteRow(login(PHONE2, PASSWORD), R.string.preference_site_qrcode);
        SiteQRcodeActivity screen = next(SiteQRcodeActivity.class);
        // The info text pairs the selected station's name with its code, and the QR image must
        // decode back to that code.
        assertEquals("站点名称：城南三号站\n站点编号：WS0003", text(screen, R.id.tv_site_info));
        // The image is read as the ImageView's drawable, which must be a BitmapDrawable for this
        // cast.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_site_qrcode)).getDrawable()).getBitmap();
        assertEquals("WS0003", QRCodeDecoder.syncDecodeQRCode(qr));

        // Clearing StationManager leaves no selected station, so a fresh QR screen shows 获取站点信息失败
        // and finishes itself.
        StationManager.clear();
        SiteQRcodeActivity none = start(SiteQRcodeActivity.class, new Intent());
        assertToast("获取站点信息失败！");
        assertTrue(none.isFinishing());
    }
}
