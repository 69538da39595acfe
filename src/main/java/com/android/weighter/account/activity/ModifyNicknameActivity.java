/*
 * Lets the user change the nickname. The field starts with the stored user name, and a non-blank
 * entry goes to ModifyNicknamePresenter, which reports through onReload and onLoadFinished. On
 * success the change is broadcast and the screen closes.
 */
package com.android.weighter.account.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.android.weighter.account.R;
import com.android.weighter.account.auth.ModifyNicknamePresenter;
import com.android.weighter.account.auth.ModifyNicknameView;
import com.android.weighter.commonlib.activity.BaseActivity;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.util.RegexUtil;
import com.android.weighter.commonlib.util.TextViewUtil;
import com.android.weighter.commonlib.util.ToastUtil;

/**
 *  修改昵称
 * */
public class ModifyNicknameActivity extends BaseActivity implements View.OnClickListener, ModifyNicknameView {

    /***输入框*/
    EditText nicknameInput;

    /***昵称修改业务*/
    private ModifyNicknamePresenter nicknamePresenter;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_modify_nickname);
        ButterKnife.bind(this);
        nicknamePresenter = new ModifyNicknamePresenter(this);
        nicknameInput = findViewById(R.id.et_nickname);
        nicknameInput.setText(SessionManager.getUserName());
        nicknameInput.requestFocus();
        findViewById(R.id.btn_apply).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only blank input is refused here; other problems, such as a name already taken, come
        // back as an error code.
        boolean result = true;
        String nickname = TextViewUtil.getTextOrDefault(nicknameInput, "");
        if (!RegexUtil.isNotBlank(nickname)) {
            ToastUtil.show("昵称不能为空");
            result = false;
        }
        if (result) {
            nickname = TextViewUtil.getTextOrDefault(nicknameInput, "");
            nicknamePresenter.modifyNickname(nickname);
        }
    }

    @Override public final void onReload() {
        showLoadingDialog();
    }

    @Override
    public final void onLoadFinished(boolean isSucceed, int errorCode) {
        hideLoading();
        if (isSucceed) {
            ToastUtil.show("昵称修改成功！");
            // Listeners are told under "event_user_info_changed" with no bundle, before finish
            // closes this screen.
            EventBus.getInstance().dispatch("event_user_info_changed", null);
            finish();
        } else if (errorCode == 1007001) {
            ToastUtil.show("该昵称已存在");
        } else {
            ToastUtil.show("昵称修改失败！");
        }
    }

}
