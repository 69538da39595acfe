/*
 * Forwards debounced clicks from the site detail screen's generated binding to the activity's
 * no-argument onViewClicked; the clicked view itself is not passed along.
 */
package com.android.weighter.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SiteDetailViewClickListener extends DebouncingOnClickListener {
  final SiteDetailActivity_ViewBinding binding;
  final SiteDetailActivity activity;

  SiteDetailViewClickListener(SiteDetailActivity_ViewBinding binding, SiteDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked();
  }
}
