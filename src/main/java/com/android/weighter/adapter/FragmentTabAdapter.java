/*
 * Backs a tab pager with a fixed array of dialog fragments. The page count is the array length,
 * each page returns the fragment at that index, and each tab title comes from that fragment's
 * getDialogTitle.
 */
package com.android.weighter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.weighter.commonlib.base.BaseDialogFragment;

/**
 * Fragment with Tab
 */
public final class FragmentTabAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference as passed in; every position the pager asks for must lie within its
     * length.
     */
    BaseDialogFragment[] fragments;

    public FragmentTabAdapter(FragmentManager fm, BaseDialogFragment[] fragments) {
        super(fm);

        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    // 页面标题取自对应Fragment的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments[position].getDialogTitle();
    }
}
