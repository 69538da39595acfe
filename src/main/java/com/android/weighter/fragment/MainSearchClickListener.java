/*
 * Passes tv_search taps to onViewClicked; Butter Knife's base disables clicks after each one and
 * re-enables them by a post to the main thread.
 */
package com.android.weighter.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay from tv_search to MainFragment.onViewClicked.
 */
final class MainSearchClickListener extends DebouncingOnClickListener {
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    MainSearchClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // Forwards the view unchanged.
        fragment.onViewClicked(view);
    }
}
