/*
 * Lets a finger slide along the pinyin index bar: a press marks the touched view hovered, each
 * move clicks whichever bar child lies under the finger, and release or cancel clears the hover.
 */
package com.android.weighter.activity;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

final class CategoryListPinyinTouchListener implements View.OnTouchListener {
	final CategoryListActivity activity;

	CategoryListPinyinTouchListener(CategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			v.setHovered(true);
		} else if (action == MotionEvent.ACTION_MOVE) {
			int cc = activity.pinyinSlideBar.getChildCount();
			for (int i = 0; i < cc; i++) {
				View v1 = activity.pinyinSlideBar.getChildAt(i);
				Rect rect  = new Rect();
				activity.pinyinSlideBar.getChildVisibleRect(v1, rect, null);
				// The rectangle is stretched to the child's full width and height from its visible
				// top-left, so a partly clipped child still matches its whole area; each move
				// inside a child clicks it again.
				rect.right = rect.left + v1.getWidth();
				rect.bottom = rect.top + v1.getHeight();
				if(rect.contains((int) event.getX(), (int) event.getY())){
					activity.pinyinSlideBar.performItemClick(v1, i, activity.pinyinSlideBar.getItemIdAtPosition(i));
				}
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			v.setHovered(false);
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
