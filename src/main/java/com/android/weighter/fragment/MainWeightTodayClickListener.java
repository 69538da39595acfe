/*
 * Passes each click that DebouncingOnClickListener accepts to MainFragment.onViewClicked, the same
 * handler MainCarTodayClickListener calls, with the clicked view as the only distinguishing
 * argument.
 */
package com.android.weighter.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MainWeightTodayClickListener extends DebouncingOnClickListener {
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    MainWeightTodayClickListener(MainFragment_ViewBinding mainFragment_ViewBinding, MainFragment mainFragment) {
        this.binding = mainFragment_ViewBinding;
        this.fragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
