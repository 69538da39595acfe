/*
 * Keeps the gallery's page counter text in step with the selected page.
 */
package com.android.weighter.activity;

import android.support.v4.view.ViewPager;

final class ImageGalleryPageListener extends ViewPager.SimpleOnPageChangeListener {
	final ImageGalleryActivity activity;

	ImageGalleryPageListener(ImageGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// position starts at zero and 1 is added before the string join, so the second of five
		// images shows "2/5".
		activity.tvImageIndicator.setText(position + 1 + "/" + activity.imageList.size());
	}
}
