/*
 * Thin wrapper around an ArrayList that ItemAdapter uses as its row storage; it notifies no one,
 * so callers must tell the adapter about changes themselves.
 */
package com.android.weighter.commonlib.listener;

import java.util.ArrayList;
import java.util.List;

public final class ItemList<T> {
    private final List<T> items = new ArrayList<>();

    public final void add(T item) {
        items.add(item);
    }

    public final void addAll(List<T> dataArray) {
        items.addAll(dataArray);
    }

    public final T get(int position) {
        return items.get(position);
    }

    public final int size() {
        return items.size();
    }

    public final void clear() {
        items.clear();
    }

    public final void replaceAll(List<T> dataArray) {
        items.clear();
        items.addAll(dataArray);
    }

    /**
     * Returns the backing list itself, so changes made through it alter the adapter's rows.
     */
    public final List<T> getItems() {
        return items;
    }
}
