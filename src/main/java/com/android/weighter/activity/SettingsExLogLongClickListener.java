/*
 * Opens ExLogActivity from the settings screen on a long press of the attached view.
 */
package com.android.weighter.activity;

import android.content.Intent;
import android.view.View;

import com.android.weighter.commonlib.exception.activity.ExLogActivity;

final class SettingsExLogLongClickListener implements View.OnLongClickListener {
  final SettingsActivity activity;

  SettingsExLogLongClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onLongClick(View view) {
    Intent i = new Intent(activity, ExLogActivity.class);
    activity.startActivity(i);
    // Returning false marks the long press as not consumed, so the view's ordinary click may still
    // fire on release.
    return false;
  }
}
