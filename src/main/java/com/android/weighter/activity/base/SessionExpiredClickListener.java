/*
 * Positive-button listener for the session time-out dialog; it sends the user to login through the
 * activity's backToLogin.
 */
package com.android.weighter.activity.base;

import android.view.View;

final class SessionExpiredClickListener implements View.OnClickListener {
  final AppBaseActivity activity;

  SessionExpiredClickListener(AppBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.backToLogin();
  }
}
