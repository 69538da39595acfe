/*
 * Base activity that sends the user back to login when the session times out. onCreate builds a
 * confirm dialog whose positive button calls backToLogin, and registers this activity on the
 * shared EventBus under the time-out event name. onDestroy dismisses and drops the dialog and
 * unregisters under the same name, so events reach this activity only between onCreate and
 * onDestroy. onEvent acts on that one name and ignores any other.
 */
package com.android.weighter.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.weighter.account.activity.LoginActivity;
import com.android.weighter.commonlib.activity.BaseActivity;
import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.event.EventListener;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.ConfirmDialog;

public class AppBaseActivity extends BaseActivity implements EventListener {

  private ConfirmDialog sessionDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sessionDialog = new ConfirmDialog.ConfirmDialogBuilder(this)
            .setTitle("提示")
            .setMessage("登录超时，是否退出重新登录？")
            .setNegativeListener(null)
            .setPositiveListener(new SessionExpiredClickListener(this))
            .create();
    // The event name here, in unregister and in onEvent must stay identical, or events are missed
    // or the registration outlives the activity.
    EventBus.getInstance().register("event_session_time_out", this);
  }

  @Override
  protected void onDestroy() {
    if (sessionDialog != null && sessionDialog.isShowing()) {
      sessionDialog.dismiss();
    }
    sessionDialog = null;
    EventBus.getInstance().unregister("event_session_time_out", this);
    super.onDestroy();
  }

  @Override
  public void onEvent(String eventName, Bundle params) {
    if ("event_session_time_out".equals(eventName)) {
      backToLogin();
    }
  }

  /**
   * Package-private so SessionExpiredClickListener can call it; finishing after starting login
   * keeps this screen off the back stack.
   */
  void backToLogin() {
    ToastUtil.show("登录已失效，请重新登录");
    SessionManager.logout();
    Intent moveToIntent = new Intent();
    moveToIntent.setClass(this, LoginActivity.class);
    startActivity(moveToIntent);
    finish();
  }
}
