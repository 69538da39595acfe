/*
 * Forwards btn_qrcode taps to the fragment's shared click handler, one per debounce cycle of the
 * Butter Knife base class.
 */
package com.android.weighter.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay from btn_qrcode to MainFragment.onViewClicked.
 */
final class MainQrcodeClickListener extends DebouncingOnClickListener {
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    MainQrcodeClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // The handler gets the tapped view and acts on it.
        fragment.onViewClicked(view);
    }
}
