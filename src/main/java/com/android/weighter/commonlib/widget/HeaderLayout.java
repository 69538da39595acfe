package com.android.weighter.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.weighter.commonlib.R;

/**
 * The screens' title bar: a back button on the left, which finishes the host activity unless
 * another listener is set, and a centred title. A title may be given in XML as android:text.
 */
public final class HeaderLayout extends RelativeLayout {

	private ImageView backView;

	private TextView titleView;

	public HeaderLayout(Context context) {
		this(context, null);
	}

	public HeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		int size = (int) (48 * getResources().getDisplayMetrics().density + 0.5f);
		setMinimumHeight(size);
		// A background given in XML wins over the default.
		if (getBackground() == null) {
			setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
		}

		backView = new ImageView(context);
		backView.setScaleType(ImageView.ScaleType.CENTER);
		backView.setImageDrawable(AppCompatResources.getDrawable(context, android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
		backView.setColorFilter(Color.WHITE);
		backView.setOnClickListener(new FinishClickListener(this));
		LayoutParams backParams = new LayoutParams(size, size);
		backParams.addRule(ALIGN_PARENT_LEFT);
		backParams.addRule(CENTER_VERTICAL);
		addView(backView, backParams);

		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
		titleView.setText(a.getText(0));
		a.recycle();
		// The side margins keep a long title clear of the back button.
		LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleParams.addRule(CENTER_IN_PARENT);
		titleParams.leftMargin = size;
		titleParams.rightMargin = size;
		addView(titleView, titleParams);
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public void setBackVisibility(int visibility) {
		backView.setVisibility(visibility);
	}

	public void setOnBackClickListener(OnClickListener listener) {
		backView.setOnClickListener(listener);
	}
}
