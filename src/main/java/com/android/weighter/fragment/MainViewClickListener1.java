package com.android.weighter.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay to MainFragment.onViewClicked. The binding field is kept but never read here.
 */
final class MainViewClickListener1 extends DebouncingOnClickListener {
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    MainViewClickListener1(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
