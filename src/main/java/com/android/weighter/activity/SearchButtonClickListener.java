/*
 * Forwards debounced clicks from the search screen's generated view binding to the activity's
 * onViewClicked, passing the clicked view so one handler can serve several controls.
 */
package com.android.weighter.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SearchButtonClickListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;
  final SearchActivity activity;

  SearchButtonClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
