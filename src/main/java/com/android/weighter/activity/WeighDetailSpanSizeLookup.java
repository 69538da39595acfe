/*
 * Sets how many grid spans each weigh-detail item takes, from the adapter item's level and mode.
 */
package com.android.weighter.activity;

import android.support.v7.widget.GridLayoutManager;

import com.android.weighter.domain.PreferenceBean;

final class WeighDetailSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	final WeighDetailActivity activity;

	WeighDetailSpanSizeLookup(WeighDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getSpanSize(int position) {
		PreferenceBean preferenceBean = (PreferenceBean) activity.adapter.getItem(position);
		if (preferenceBean != null) {
			// Level 0 wins over mode, so level 0 with mode 2 takes 3; otherwise modes 0 and 1 take
			// 3, and mode 2, any other mode or a null item takes 1.
			if (preferenceBean.level == 0) {
				return 3;
			}
			if (preferenceBean.mode == 1) {
				return 3;
			}
			if (preferenceBean.mode == 0) {
				return 3;
			}
			if (preferenceBean.mode == 2) {
				return 1;
			}
		}
		return 1;
	}
}
