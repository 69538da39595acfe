/*
 * Cancels the search activity's fadeInAnimation on each global layout pass of the root view; the
 * callback fires after every layout change in the tree, not only the first.
 */
package com.android.weighter.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

final class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SearchActivity activity;

	SearchLayoutListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		Rect rect = new Rect();
		activity.rootView.getWindowVisibleDisplayFrame(rect);
		activity.rootView.getHeight();
		activity.fadeInAnimation.cancel();
	}
}
