/*
 * Routes sub_item_variety taps to the fragment; a tap coming before the base class's posted
 * re-enable never reaches doClick.
 */
package com.android.weighter.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay from sub_item_variety to MainFragment.onViewClicked.
 */
final class MainVarietyClickListener extends DebouncingOnClickListener {
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    MainVarietyClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // The fragment picks the action from the view it receives.
        fragment.onViewClicked(view);
    }
}
