/*
 * Lays out one equal-width TextView per added tab and restyles every tab whenever the current
 * position changes. Tab data and views sit in two parallel lists, so index i names one tab in
 * both. A click travels through TabClickListener to onTabClick, which either turns the attached
 * pager or restyles the tabs directly.
 */
package com.android.weighter.commonlib.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.weighter.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal tabs, each an icon over a title. The current tab shows its selected icon and
 * colour. Tied to a ViewPager, a tap turns the pager and a page change moves the tab.
 */
public final class TabLayout extends LinearLayout {

	/**
	 * Kept in step with tabViews by addTab, the only place either list grows.
	 */
	private List<Tab> tabs = new ArrayList<Tab>();

	private List<TextView> tabViews = new ArrayList<TextView>();

	private ViewPager viewPager;

	public TabLayout(Context context) {
		this(context, null);
	}

	public TabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void addTab(Tab tab) {
		TextView view = new TextView(getContext());
		view.setGravity(Gravity.CENTER);
		view.setText(tab.title);
		// tabs.size() is read before the add, so it is the new tab's index: the third tab added
		// gets position 2.
		view.setOnClickListener(new TabClickListener(this, tabs.size()));
		// Zero width with weight 1 splits the row equally among all tabs.
		addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		tabs.add(tab);
		tabViews.add(view);
		// Restyles every tab so the new one gets its look; without a pager this selects tab 0
		// again, whatever was current.
		setCurrentTab(viewPager != null ? viewPager.getCurrentItem() : 0);
	}

	/**
	 * Tabs must already be added in page order, so tab positions are page positions.
	 */
	public void setupWithViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		viewPager.addOnPageChangeListener(new TabPageListener(this));
		setCurrentTab(viewPager.getCurrentItem());
	}

	public void setCurrentTab(int position) {
		for (int i = 0; i < tabs.size(); i++) {
			Tab tab = tabs.get(i);
			TextView view = tabViews.get(i);
			// A position outside 0..size-1 leaves every tab unselected.
			boolean selected = i == position;
			// Resource id 0 means no icon, and an unset colour of 0 is fully transparent text.
			view.setCompoundDrawablesWithIntrinsicBounds(0, selected ? tab.selectedIcon : tab.normalIcon, 0, 0);
			view.setTextColor(selected ? tab.selectedColor : tab.normalColor);
		}
	}

	void onTabClick(int position) {
		// With a pager, its page change moves the tab through TabPageListener.
		if (viewPager != null) {
			viewPager.setCurrentItem(position);
		} else {
			setCurrentTab(position);
		}
	}

	public static final class Tab {

		int normalIcon;

		int selectedIcon;

		CharSequence title;

		int normalColor;

		int selectedColor;

		public static final class TabBuilder {

			/**
			 * build returns this same instance, so setters called afterwards still change the
			 * built tab.
			 */
			private Tab tab = new Tab();

			public TabBuilder setNormalIcon(int resId) {
				tab.normalIcon = resId;
				return this;
			}

			public TabBuilder setSelectedIcon(int resId) {
				tab.selectedIcon = resId;
				return this;
			}

			public TabBuilder setTitle(CharSequence title) {
				tab.title = title;
				return this;
			}

			public TabBuilder setNormalColor(Context context) {
				tab.normalColor = ContextCompat.getColor(context, R.color.textSubtitleColor);
				return this;
			}

			public TabBuilder setSelectedColor(Context context) {
				tab.selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
				return this;
			}

			public Tab build() {
				return tab;
			}
		}
	}

	static final class TabClickListener implements View.OnClickListener {

		final TabLayout tabLayout;

		final int position;

		TabClickListener(TabLayout tabLayout, int position) {
			this.tabLayout = tabLayout;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			tabLayout.onTabClick(position);
		}
	}
}
