package com.android.weighter.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands over a list while it has nothing to show. Status 0 hides it so the content shows, 1 tells
 * of an empty result, 2 of a failed load, 3 shows a spinner with the loading message.
 */
public final class LoadStatusView extends LinearLayout {

	private ProgressBar progressBar;

	private TextView messageView;

	private CharSequence loadingMessage = "正在加载...";

	private int status = 0;

	public LoadStatusView(Context context) {
		this(context, null);
	}

	public LoadStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(context);
		addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		messageView = new TextView(context);
		messageView.setGravity(Gravity.CENTER);
		addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setStatus(0);
	}

	public void setStatus(int status) {
		this.status = status;
		setVisibility(status == 0 ? View.GONE : View.VISIBLE);
		progressBar.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
		if (status == 1) {
			messageView.setText("暂无数据");
		} else if (status == 2) {
			messageView.setText("加载失败");
		} else if (status == 3) {
			messageView.setText(loadingMessage);
		}
	}

	/**
	 * Kept for every later loading status; shown at once while loading.
	 */
	public void setLoadingMessage(CharSequence message) {
		loadingMessage = message;
		if (status == 3) {
			messageView.setText(message);
		}
	}
}
