/*
 * Forwards debounced clicks from the settings screen's generated binding to the activity's
 * no-argument onViewClicked; the clicked view itself is not passed along.
 */
package com.android.weighter.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingsViewClickListener extends DebouncingOnClickListener {
  final SettingsActivity_ViewBinding binding;
  final SettingsActivity activity;

  SettingsViewClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked();
  }
}
