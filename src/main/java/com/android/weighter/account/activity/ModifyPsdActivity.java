/*
 * Changes the password of the signed-in user. The three fields are checked in order, then the old
 * password and the confirmed new one go to a ModifyPasswordTask run through ThreadUtil.execute,
 * with the loading dialog shown just before.
 */
package com.android.weighter.account.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.android.weighter.account.R;
import com.android.weighter.commonlib.activity.BaseActivity;
import com.android.weighter.commonlib.util.RegexUtil;
import com.android.weighter.commonlib.util.TextViewUtil;
import com.android.weighter.commonlib.util.ThreadUtil;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;

/**
 *  修改密码
 * */
public class ModifyPsdActivity extends BaseActivity implements View.OnClickListener {
    /**头部标题*/
    HeaderLayout headerLayout;

    /**旧密码*/
    EditText oldPsdInput;

    /**新密码*/
    EditText psdInput;

    /**新密码（确认）*/
    EditText psdConfirmInput;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_modify_psd);
        headerLayout = findViewById(R.id.header_layout);
        oldPsdInput = findViewById(R.id.et_old_psd);
        psdInput = findViewById(R.id.et_psd);
        psdConfirmInput = findViewById(R.id.et_psd_confirm);

        headerLayout.setTitle(getString(R.string.activity_label_modify_psd));
        findViewById(R.id.btn_apply).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        boolean result = true;
        String oldPsd = TextViewUtil.getTextOrDefault(oldPsdInput, "");
        String psd = TextViewUtil.getTextOrDefault(psdInput, "");
        String psdConfirm = TextViewUtil.getTextOrDefault(psdConfirmInput, "");
        // Only the first failing check shows a toast. For example, a 4-character new password
        // stops at the length check, whose toast gives the 6-20 range, before the confirmation is
        // compared.
        if (!RegexUtil.isNotBlank(oldPsd)) {
            ToastUtil.show("旧密码不能为空！");
            result = false;
        } else if (!RegexUtil.isNotBlank(psd)) {
            ToastUtil.show("新密码不能为空！");
            result = false;
        } else if (!RegexUtil.isPasswordLength(psd)) {
            ToastUtil.show("新密码长度6-20位");
            result = false;
        } else if (!psd.equals(psdConfirm)) {
            ToastUtil.show("密码不一致，请再次输入");
            result = false;
        }

        if (result) {
            oldPsd = TextViewUtil.getTextOrDefault(oldPsdInput, "");
            // The new password is taken from the confirmation field, which matches psdInput once
            // the checks have passed.
            psd = TextViewUtil.getTextOrDefault(psdConfirmInput, "");

            showLoadingDialog();
            // The task receives this activity along with both passwords.
            ThreadUtil.execute(new ModifyPasswordTask(this, oldPsd, psd));
        }
    }

}
