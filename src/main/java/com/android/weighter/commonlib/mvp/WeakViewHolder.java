package com.android.weighter.commonlib.mvp;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly, so a presenter's background task does not keep a closed screen alive.
 * get() returns null once the view is gone or detached.
 */
public class WeakViewHolder<T extends BaseView> {

	public WeakReference<T> viewHolder;

	public WeakViewHolder(T view) {
		viewHolder = new WeakReference<T>(view);
	}

	public T get() {
		return viewHolder.get();
	}

	public void detachView() {
		viewHolder.clear();
	}

	public void destroy() {
		detachView();
	}
}
