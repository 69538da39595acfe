/*
 * Sends taps on container_amount_month to the fragment's shared handler, with the Butter Knife
 * base dropping rapid repeats.
 */
package com.android.weighter.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay from container_amount_month to MainFragment.onViewClicked.
 */
final class MainAmountMonthClickListener extends DebouncingOnClickListener {
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    /**
     * Holding the fragment keeps it reachable for as long as the view keeps this listener.
     */
    MainAmountMonthClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
