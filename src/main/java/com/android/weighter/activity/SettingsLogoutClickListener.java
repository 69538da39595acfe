/*
 * Logs out from the settings screen on click through SessionManager, then opens the login screen.
 */
package com.android.weighter.activity;

import android.content.Intent;
import android.view.View;

import com.android.weighter.account.activity.LoginActivity;
import com.android.weighter.commonlib.config.SessionManager;

final class SettingsLogoutClickListener implements View.OnClickListener {
  final SettingsActivity activity;

  SettingsLogoutClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    SessionManager.logout();
    Intent loginIntent = new Intent(activity, LoginActivity.class);
    activity.startActivity(loginIntent);
    // Finishing after starting login takes settings off the back stack, so Back does not return to
    // it after logout.
    activity.finish();
  }
}
