/*
 * Relays sub_item_license taps to MainFragment, after the debouncing base has blocked any tap
 * landing before its re-enable runs.
 */
package com.android.weighter.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay from sub_item_license to MainFragment.onViewClicked.
 */
final class MainLicenseClickListener extends DebouncingOnClickListener {
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    /**
     * Keeps the fragment reachable while the view holds this listener.
     */
    MainLicenseClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
