package com.android.weighter.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows share its height equally, so every row shows at once without scrolling
 * (the A-Z bar). Each row's height is written into its layout params as the list places it.
 */
public final class TiledListView extends ListView {

	private int rowHeight;

	public TiledListView(Context context) {
		super(context);
	}

	public TiledListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void layoutChildren() {
		ListAdapter adapter = getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		int height = 0;
		if (count > 0) {
			height = (getHeight() - getPaddingTop() - getPaddingBottom() - (count - 1) * getDividerHeight()) / count;
		}
		if (height != rowHeight) {
			rowHeight = height;
			// Rows already placed are measured again only when they ask for a layout.
			for (int i = 0; i < getChildCount(); i++) {
				getChildAt(i).forceLayout();
			}
		}
		super.layoutChildren();
	}

	@Override
	protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
		tile(params);
		super.attachViewToParent(child, index, params);
	}

	@Override
	protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
		tile(params);
		return super.addViewInLayout(child, index, params, preventRequestLayout);
	}

	private void tile(ViewGroup.LayoutParams params) {
		if (rowHeight > 0 && params != null) {
			params.height = rowHeight;
		}
	}
}
