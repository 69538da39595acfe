/*
 * Shows the image strings passed in the launching intent as swipeable pages, with a
 * "current/total" indicator above them. onCreate reads the list and a start index from the intent,
 * and closes the screen at once when the list is missing or empty. Otherwise it clamps the index,
 * hands the list to an ImagePagerAdapter on the pager, and moves the pager to that page.
 */
package com.android.weighter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.adapter.ImagePagerAdapter;

import java.util.ArrayList;

/**
 * 图片预览查看Activity
 */
public class ImageGalleryActivity extends AppBaseActivity {

    @BindView(R.id.pager_image_gallery)
    ViewPager pagerImageGallery;
    @BindView(R.id.tv_image_indicator)
    TextView tvImageIndicator;

    ArrayList<String> imageList;
    private int currentIndex = 0;
    private ImagePagerAdapter galleryAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_gallery);
        ButterKnife.bind(this);

        imageList = getIntent().getStringArrayListExtra("extra_images");
        if (null == imageList || imageList.size() <= 0) {
            finish();
        } else {
            currentIndex = getIntent().getIntExtra("extra_index", 0);
            // An index past the last page is pulled down to the last one: extra_index 7 with 3
            // images gives 2. A negative index is left as it is.
            currentIndex = (currentIndex >= imageList.size()) ? imageList.size() - 1 : currentIndex;
            // The indicator is 1-based, so index 2 of 3 images reads "3/3".
            tvImageIndicator.setText(String.format("%s/%s", currentIndex + 1, imageList.size()));
            pagerImageGallery.addOnPageChangeListener(new ImageGalleryPageListener(this));

            galleryAdapter = new ImagePagerAdapter();
            pagerImageGallery.setAdapter(galleryAdapter);
            galleryAdapter.setImages(imageList);
            // This runs after setImages, so the pager already holds every page when it is moved to
            // currentIndex.
            pagerImageGallery.setCurrentItem(currentIndex);
        }
    }
}
