/*
 * Reserves one pixel below each row except the last in getItemOffsets and paints that strip in
 * onDraw. Both methods must skip the same rows, or a gap appears with no line.
 */
package com.android.weighter.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel grey line under every row but the last.
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private final Paint paint = new Paint();

	public DividerItemDecoration() {
		paint.setColor(0xFFDDDDDD);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		// NO_POSITION covers views being removed. With 5 items, positions 0 to 3 get the line and
		// position 4 does not.
		if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
			outRect.set(0, 0, 0, 1);
		} else {
			outRect.set(0, 0, 0, 0);
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		// Lines span the padded width, not the full width.
		int right = parent.getWidth() - parent.getPaddingRight();
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			int position = parent.getChildAdapterPosition(child);
			if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
				continue;
			}
			// Adding translationY keeps the line under a row while the row animates.
			int top = child.getBottom() + (int) child.getTranslationY();
			c.drawRect(left, top, right, top + 1, paint);
		}
	}
}
