/*
 * Shows a settings screen with a header and a vertical list of preference rows for password, bound
 * phone and nickname. When a row is clicked, its flag string decides which screen to open. The
 * edit button opens a logout confirmation dialog, which is built on first use, reused afterwards
 * and dismissed when the activity pauses. ButterKnife.bind must run before headerLayout or
 * recyclerContent are touched, since it fills those fields.
 */
package com.android.weighter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.account.activity.ModifyNicknameActivity;
import com.android.weighter.account.activity.ModifyPhoneActivity;
import com.android.weighter.account.activity.ModifyPsdActivity;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.adapter.PreferenceAdapter;
import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.listener.ItemClickCallback;
import com.android.weighter.commonlib.util.NumberFormatUtil;
import com.android.weighter.commonlib.widget.ConfirmDialog;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.domain.PreferenceBean;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends AppBaseActivity implements ItemClickCallback {

  @BindView(R.id.header_layout)
  HeaderLayout headerLayout;
  @BindView(R.id.recycler_content)
  RecyclerView recyclerContent;

  /**
   * Created in onCreate. This activity is set as its click callback, so row clicks arrive in
   * onItemClick.
   */
  PreferenceAdapter adapter;

  /**
   * Null until the edit button is first clicked. After that the same instance is shown on every
   * later click.
   */
  ConfirmDialog dialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    ButterKnife.bind(this);
    headerLayout.setTitle("设置");
    headerLayout.setOnBackClickListener(new SettingsFinishClickListener(this));
    adapter = new PreferenceAdapter();
    LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
        false);
    recyclerContent.setLayoutManager(manager);
    recyclerContent.setAdapter(adapter);
    List<PreferenceBean> list = new ArrayList<>();
    // This level 0 entry opens nothing, since onItemClick only acts on level 1 items.
    list.add(new PreferenceBean.Builder(0, "").build());
    // The flag strings given here must match the ones tested in onItemClick, or the row opens
    // nothing.
    list.add(new PreferenceBean.Builder(1, "modify")
        .setIconResource(R.drawable.ic_lock)
        .setTitle(getString(R.string.preference_modify_password))
        .setMode(0)
        .build());
    // Mode 2 row whose mark shows the stored phone as masked by maskSensitive. The phone is read
    // once here, so a change made elsewhere only appears when the activity is created again.
    list.add(new PreferenceBean.Builder(1, "bind")
        .setIconResource(R.drawable.ic_phone)
        .setTitle(getString(R.string.preference_bind_phone))
        .setMode(2)
        .setMark(2,
            NumberFormatUtil.maskSensitive(SessionManager.getPhone()))
        .build());
    list.add(new PreferenceBean.Builder(1, "nickname")
        .setIconResource(R.drawable.ic_user)
        .setTitle(getString(R.string.preference_modify_nickname))
        .setMode(0)
        .build());
    // Items and listener are both set inside onCreate, so they are in place before any row can be
    // clicked.
    adapter.setItems(list);
    adapter.setClickListener(this);
    // A long press on the header is handled separately from the back click set above.
    headerLayout.setOnLongClickListener(new SettingsExLogLongClickListener(this));
  }

  @Override
  public final void onItemClick(Object object) {
    // Objects that are not a PreferenceBean, rows of other levels, and level 1 rows with none of
    // the three flags all do nothing. Because of the if-else order, a row carrying several flags
    // opens only the first match.
    if (object instanceof PreferenceBean) {
      PreferenceBean bean = (PreferenceBean) object;
      if (bean.level == 1) {
        if (bean.hasFlag("modify")) {
          startActivity(new Intent(this, ModifyPsdActivity.class));
        } else if (bean.hasFlag("bind")) {
          startActivity(new Intent(this, ModifyPhoneActivity.class));
        } else if (bean.hasFlag("nickname")) {
          startActivity(new Intent(this, ModifyNicknameActivity.class));
        }
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Only a dialog that is showing is dismissed; the instance is kept so the next click can reuse
    // it.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  @OnClick(R.id.btn_edit)
  public void onViewClicked() {
    // The builder is needed only on the first click; later clicks skip straight to show.
    ConfirmDialog.ConfirmDialogBuilder builder = null;
    if (dialog == null) {
      builder = new ConfirmDialog.ConfirmDialogBuilder(this);
      dialog = builder.setTitle("提示").setMessage("确定要退出?")
          .setPositiveListener(new SettingsLogoutClickListener(this))
          .setNegativeListener(new SettingsNoOpClickListener(this)).create();
    }
    dialog.show();
  }
}
