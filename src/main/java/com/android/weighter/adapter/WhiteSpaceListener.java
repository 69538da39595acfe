package com.android.weighter.adapter;

import com.android.weighter.commonlib.widget.ZoomImageView;

/**
 * A tap beside the picture closes the gallery, as a tap on the page does.
 */
final class WhiteSpaceListener implements ZoomImageView.OnWhiteSpaceListener {

    final ImagePagerAdapter adapter;

    WhiteSpaceListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onWhiteSpaceClick(ZoomImageView view) {
        adapter.onClick(view);
    }
}
