package com.android.weighter.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CategoryListSearchWatcher implements TextWatcher {
	final CategoryListActivity activity;

	CategoryListSearchWatcher(CategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * Only stores the keyword; the list reloads on the next loadMore. Nothing is stored while the
	 * adapter is null, and a null sequence stores "".
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(activity.adapter != null){
			activity.searchArgs.putString("keyword", s == null ? "" : s.toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
