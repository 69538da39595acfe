/*
 * Click listener for the settings screen whose onClick body is empty, so clicks on its view have
 * no effect.
 */
package com.android.weighter.activity;

import android.view.View;

final class SettingsNoOpClickListener implements View.OnClickListener {
  final SettingsActivity activity;

  SettingsNoOpClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
  }
}
