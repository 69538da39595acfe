/*
 * ButterKnife click binding that passes the clicked view to SearchFragment's onViewClicked; the
 * DebouncingOnClickListener base filters out clicks that arrive in quick succession before doClick
 * runs.
 */
package com.android.weighter.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SearchButtonClickListener extends DebouncingOnClickListener {
    final SearchFragment_ViewBinding binding;
    final SearchFragment fragment;

    SearchButtonClickListener(SearchFragment_ViewBinding binding, SearchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
