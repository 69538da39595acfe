/*
 * Click binding for a SearchFragment view that hands the click to the fragment's shared
 * onViewClicked, with the debouncing base class suppressing rapid repeat clicks first.
 */
package com.android.weighter.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SearchFieldClickListener extends DebouncingOnClickListener {
    final SearchFragment_ViewBinding binding;
    final SearchFragment fragment;

    SearchFieldClickListener(SearchFragment_ViewBinding binding, SearchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
