/*
 * Serves taps on both sub_item_dashboard and sub_item_warnings, forwarding each once the Butter
 * Knife base has debounced it.
 */
package com.android.weighter.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay from sub_item_dashboard and sub_item_warnings to MainFragment.onViewClicked.
 */
final class MainDashboardWarningsClickListener extends DebouncingOnClickListener {
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    MainDashboardWarningsClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // Nothing here tells the two views apart; onViewClicked must do it from the view.
        fragment.onViewClicked(view);
    }
}
