/*
 * Hands a click on its bound view to MainFragment.onViewClicked with that view;
 * DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so those never
 * reach doClick.
 */
package com.android.weighter.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MainCarTodayClickListener extends DebouncingOnClickListener {
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    MainCarTodayClickListener(MainFragment_ViewBinding mainFragment_ViewBinding, MainFragment mainFragment) {
        this.binding = mainFragment_ViewBinding;
        this.fragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
