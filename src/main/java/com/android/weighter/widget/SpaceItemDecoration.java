/*
 * Only adjusts item offsets. Nothing is drawn.
 */
package com.android.weighter.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * An 8dp gap above every row but the first.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		// Converts 8dp to whole pixels, rounded to nearest: at density 2.75, 22.5 truncates to 22.
		int space = (int) (8 * view.getResources().getDisplayMetrics().density + 0.5f);
		// NO_POSITION is -1, so a detached view gets no gap either.
		outRect.set(0, position > 0 ? space : 0, 0, 0);
	}
}
