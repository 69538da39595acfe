/*
 * Keeps a TabLayout in step with a ViewPager by selecting the tab at the index of each newly
 * selected page; both scroll callbacks do nothing.
 */
package com.android.weighter.commonlib.widget;

import android.support.v4.view.ViewPager;

final class TabPageListener implements ViewPager.OnPageChangeListener {

	final TabLayout tabLayout;

	TabPageListener(TabLayout tabLayout) {
		this.tabLayout = tabLayout;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		tabLayout.setCurrentTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
