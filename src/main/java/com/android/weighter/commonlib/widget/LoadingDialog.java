/*
 * LoadingDialog is a ProgressDialog with no title that uses its own layout with one message
 * TextView. The layout is drawn on a transparent window that dims whatever lies behind it.
 * setMessage writes to that TextView and hides it when the text is empty.
 */
package com.android.weighter.commonlib.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.weighter.commonlib.R;

public final class LoadingDialog extends ProgressDialog {

	private TextView messageView;

	public LoadingDialog(@NonNull Context context) {
		super(context, 0);
		// Done in the constructor because a window feature must be requested before any content is
		// added in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.view_loading, null);
		setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		messageView = (TextView) view.findViewById(R.id.tv_loading_message);
		Window window = getWindow();
		// The transparent background leaves only the layout visible; dimAmount 0.5 with
		// FLAG_DIM_BEHIND, ORed in so other flags stay, darkens the screen behind by half.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.dimAmount = 0.5f;
		layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		getWindow().setAttributes(layoutParams);
	}

	@Override
	public void setMessage(CharSequence message) {
		// messageView is set only in onCreate, which runs when the dialog is first shown, so a
		// message passed before that has no effect.
		if (messageView != null) {
			if (!TextUtils.isEmpty(message)) {
				messageView.setVisibility(View.VISIBLE);
			} else {
				messageView.setVisibility(View.GONE);
			}
			messageView.setText(message);
		}
	}
}
