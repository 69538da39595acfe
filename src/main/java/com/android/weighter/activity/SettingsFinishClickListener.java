/*
 * Closes the settings screen on click by finishing the activity given to the constructor.
 */
package com.android.weighter.activity;

import android.view.View;

final class SettingsFinishClickListener implements View.OnClickListener {
  final SettingsActivity activity;

  SettingsFinishClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
