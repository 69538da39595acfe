package com.android.weighter.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay to MainFragment.onViewClicked. It holds the binding without reading it.
 */
final class MainViewClickListener2 extends DebouncingOnClickListener {
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    MainViewClickListener2(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
