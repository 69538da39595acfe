package com.android.weighter.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This does the same forwarding as SearchButtonClickListener, and repeat taps are debounced by
 * the base class.
 */
final class SearchCleanHistoryClickListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;
  final SearchActivity activity;

  SearchCleanHistoryClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
