/*
 * Lets a user fill in a new station's details, check them, confirm them in a dialog, and see the
 * registration outcome. A click on the apply button validates the fields in a fixed order. If all
 * pass, it fills the confirmation dialog's message with the entered values and shows it; the
 * dialog's positive and negative listeners are built in onCreate. The RegisterPresenter reports
 * back through onRefresh, which shows a loading dialog, and onRegisterDone, which hides it and
 * either opens the success screen or shows a toast. The QR button starts a scan whose decoded text
 * is written into the authorization code field.
 */
package com.android.weighter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.commonlib.util.RegexUtil;
import com.android.weighter.commonlib.util.TextViewUtil;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.ConfirmDialog;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.presenter.RegisterPresenter;
import com.android.weighter.presenter.StationRegisterView;

public class SiteRegisterActivity extends AppBaseActivity implements StationRegisterView {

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
    @BindView(R.id.btn_apply)
    TextView btnApply;
    @BindView(R.id.et_site_authcode)
    EditText etSiteAuthcode;
    /**
     * Built once in onCreate and reused; its message is replaced with the current field values
     * before each show.
     */
    private ConfirmDialog dialog;
    RegisterPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_site);
        ButterKnife.bind(this);

        headerLayout.setTitle(getString(R.string.activity_label_register_station));
        // The initial message formats the prompt string with no arguments; onViewClicked
        // overwrites it before it shows the dialog.
        dialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle(R.string.string_station_register_prompt_title)
                .setMessage(Html.fromHtml(getString(R.string.string_station_register_prompt)))
                .setPositiveListener(new SiteRegisterSubmitListener(this))
                .setNegativeListener(new SiteRegisterEmptyClickListener(this)).create();

        presenter = new RegisterPresenter(this);
    }

    @Override
    public final void onRefresh() {
        showLoadingDialog();
    }

    @Override
    public final void onRegisterDone(boolean success, int code, StationInfo info) {
        hideLoading();
        // A success with a null info is treated as a failure and falls to the else branch below.
        if (success && info != null) {
            // A hasNoUsed value of 1 blocks the success screen even though the call succeeded, so
            // the user stays on the form.
            if (info.hasNoUsed == 1) {
                ToastUtil.show("存在未使用的站点，无法新增");
            } else {
                Intent intent = new Intent(this, SiteRegisteredSucActivity.class);
                intent.putExtra("extra_station_name", info.name);
                intent.putExtra("extra_station_code", info.code);
                startActivity(intent);
                // Finishing here removes the form from the back stack, so leaving the success
                // screen does not return to it.
                finish();
            }
        } else {
            // Only code 2003001 gets the invalid authorization code message; any other code,
            // including one from a null-info success, gets the generic failure toast.
            if (code == 2003001) {
                ToastUtil.show("注册失败，授权码无效！");
            } else {
                ToastUtil.show("注册失败");
            }
        }
    }

    @OnClick({R.id.btn_apply, R.id.btn_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_qrcode: //扫描二维码
                // Request code 1001 must match the check in onActivityResult, or the scanned code
                // is ignored.
                startActivityForResult(new Intent(this, QRcodeScanActivity.class), 1001);
                break;
            case R.id.btn_apply: //提交
                // Checks stop at the first failure, so only one toast appears per click, in this
                // order: name, contact person, phone blank, phone format, then authorization code.
                // The address is never checked and may be empty.
                boolean validate = true;
                if (!RegexUtil.isNotBlank(TextViewUtil.getTextOrDefault(etSiteName, ""))) {
                    ToastUtil.show("站点名称不能为空");
                    validate = false;
                } else if (!RegexUtil.isNotBlank(TextViewUtil.getTextOrDefault(etLinkman, ""))) {
                    ToastUtil.show("联系人名称不能为空");
                    validate = false;
                } else {
                    String contactWay = TextViewUtil.getTextOrDefault(etContactWay, "");
                    if (!RegexUtil.isNotBlank(contactWay)) {
                        ToastUtil.show("联系电话不能为空");
                        validate = false;
                    } else if (!RegexUtil.matchesFirstPattern(contactWay) && !RegexUtil.matchesSecondPattern(contactWay)) {
                        ToastUtil.show("请填写正确的联系方式");
                        validate = false;
                    } else if (!RegexUtil.isNotBlank(TextViewUtil.getTextOrDefault(etSiteAuthcode, ""))) {
                        ToastUtil.show("授权码不能为空");
                        validate = false;
                    }
                }

                if (validate) {
                    // Skips showing again when the dialog is already visible, for example on a
                    // second quick tap.
                    if (dialog != null && !dialog.isShowing()) {
                        // Arguments go in the order name, contact person, contact, address,
                        // authorization code, which must line up with the placeholders in the
                        // prompt string.
                        Spanned span = Html.fromHtml(getString(R.string.string_station_register_prompt,
                                TextViewUtil.getTextOrDefault(etSiteName, ""),
                                TextViewUtil.getTextOrDefault(etLinkman, ""),
                                TextViewUtil.getTextOrDefault(etContactWay, ""),
                                TextViewUtil.getTextOrDefault(etSiteAddress, ""),
                                TextViewUtil.getTextOrDefault(etSiteAuthcode, "")));
                        dialog.setMessage(span);
                        dialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                String authCode = data.getStringExtra("result_decoded");
                etSiteAuthcode.setText(authCode);
                // Places the cursor after the scanned text; a null text gives position 0.
                etSiteAuthcode.setSelection(etSiteAuthcode.getText() == null ? 0 : etSiteAuthcode.getText().length());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
