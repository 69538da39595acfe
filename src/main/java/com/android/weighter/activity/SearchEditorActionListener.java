/*
 * Turns any editor action on the search field, whatever its action id or key event, into a click
 * on btnSearch.
 */
package com.android.weighter.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		if(activity.btnSearch != null){
			activity.btnSearch.performClick();
		}
		// Returning false leaves the action unconsumed, so the field's default handling still
		// runs.
		return false;
	}
}
