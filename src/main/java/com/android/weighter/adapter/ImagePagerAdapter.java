/*
 * Feeds a ViewPager with zoomable images, loaded by Glide from a list of URLs or paths. Each page
 * is inflated when the pager asks for it. Its holder is stored by position so destroyItem can find
 * the view to remove, and the holder is dropped again when the page leaves. A tap on a page or its
 * image finishes the hosting activity, and a long press saves the image.
 */
package com.android.weighter.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.android.weighter.R;
import com.android.weighter.commonlib.listener.ViewFinder;
import com.android.weighter.commonlib.widget.ZoomImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 */
public final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private List<String> images;

    /**
     * Holds only the pages the pager currently keeps, keyed by position.
     */
    SparseArray<ViewFinder> holders;

    public ImagePagerAdapter() {
        super();
        images = new ArrayList<>();
        holders = new SparseArray<>();
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so matching is by
        // identity.
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The holder was stored by instantiateItem for this position. Removing it stops a detached
        // page from being kept alive.
        ViewFinder holder = holders.get(position);
        View view = holder.root;

        // 释放引用
        holders.remove(position);

        container.removeView(view);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(container.getContext(), R.layout.item_image_gallery, null);
        container.addView(view);

        ViewFinder holder = new ViewFinder(view);

        // 记录引用
        holders.put(position, holder);

        ZoomImageView imageView = (ZoomImageView) holder.findView(R.id.iv_image);
        String url = images.get(position);
        imageView.setOnWhiteSpaceListener(new WhiteSpaceListener(this));
        imageView.setOnLongClickListener(new ImageLongClickListener(this, url));
        RequestManager requestManager = Glide.with(container.getContext());
        requestManager.asBitmap()
                .load(images.get(position))
                .into(imageView);

        holder.root.setOnClickListener(this);
        imageView.setOnClickListener(this);

        return view;
    }

    /**
     * Copies the entries into the existing list, so getCount reflects the new images, then tells
     * the pager to refresh.
     */
    public final void setImages(List<String> images) {
        this.images.clear();
        this.images.addAll(images);

        notifyDataSetChanged();
    }

    @Override
    public final void onClick(View v) {
        Context ctx = v.getContext();
        // Only an Activity context is finished; any other context leaves the tap with no effect.
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }
}
