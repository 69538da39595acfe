package com.android.weighter.commonlib.mvp;

/**
 * A view told when its request starts (onReload) and how it ended (onLoadFinished with the result
 * code).
 */
public interface PageView extends BaseView {

	void onReload();

	void onLoadFinished(boolean success, int resultCode);
}
