/*
 * Feeds an index bar with plain text items. getView inflates one row layout, reuses recycled views
 * together with the ViewFinder stored in their tag, and sets the row text. setItems replaces the
 * list contents and notifies observers.
 */
package com.android.weighter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.weighter.R;
import com.android.weighter.commonlib.listener.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于索引的字母
 */
public final class PinyinBarAdapter extends BaseAdapter {
    /**
     * Created once in the constructor and refilled in place, so it is never null.
     */
    List<CharSequence> items;

    public PinyinBarAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewFinder finder;

        // A new view gets a ViewFinder stored in its tag, so later reuses skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pinyin_bar, parent, false);
            finder = new ViewFinder(convertView);
            convertView.setTag(finder);
        } else {
            finder = (ViewFinder) convertView.getTag();
        }

        Object item = getItem(position);
        // Non-text items show empty text, so a recycled row drops its old letter.
        if (item instanceof CharSequence) {
            finder.setText(R.id.tv_pinyin, (CharSequence) item);
        } else {
            finder.setText(R.id.tv_pinyin, "");
        }

        return convertView;
    }

    /**
     * A null list just empties the bar before observers are notified.
     */
    public void setItems(List<CharSequence> titles) {
        this.items.clear();
        if (titles != null) {
            this.items.addAll(titles);
        }

        notifyDataSetChanged();
    }
}
