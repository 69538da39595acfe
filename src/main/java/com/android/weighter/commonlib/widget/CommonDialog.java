/*
 * CommonDialog is a DialogFragment that shows a view its Builder inflates and fills before the
 * dialog exists. Each Builder setter makes the matching title, message or button visible and
 * stores the text or a listener, and new CommonDialog(builder) keeps that Builder. onCreate
 * applies the cancelable flag. onCreateView then wires the two buttons, OK through
 * ForwardClickListener and cancel through DismissClickListener, and returns the Builder's root
 * view as the dialog content.
 */
package com.android.weighter.commonlib.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;

import com.android.weighter.commonlib.R;
import com.android.weighter.commonlib.listener.ViewFinder;

/**
 * The dialog is built through a Builder constructor, which the ValidFragment lint check flags;
 * this suppression silences that check.
 */
@SuppressLint("ValidFragment")
public final class CommonDialog extends DialogFragment {

	/**
	 * Null only when the framework re-creates the fragment through the no-argument constructor;
	 * onCreate and onCreateView both test it before any use.
	 */
	private Builder builder;

	private ViewFinder viewHelper;

	/**
	 * Used by the framework alone, when it re-creates the dialog after a rotation or a restart of
	 * the process. The builder is gone then, so onCreate closes the dialog.
	 */
	public CommonDialog() {
	}

	@SuppressLint("ValidFragment")
	public CommonDialog(Builder builder) {
		this.builder = builder;
		this.viewHelper = builder.viewHelper;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no Builder there is no view to show, so dialog display is turned off before the
		// fragment is dismissed, and onCreateView then returns null.
		if (builder == null) {
			setShowsDialog(false);
			dismiss();
			return;
		}
		// Defaults to true unless Builder.setCancelable was called.
		setCancelable(builder.cancelable);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		if (builder == null) {
			return null;
		}
		// The no-title feature has to be requested before the dialog's content is set, and that
		// happens only after onCreateView returns.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		final View root = builder.viewHelper.root;
		final OnClickListener okListener = builder.okListener;
		final OnClickListener cancelListener = builder.cancelListener;
		// OK passes the click on but leaves the dialog open; only the cancel button dismisses, and
		// DismissClickListener does that before its own listener runs.
		builder.viewHelper.findView(R.id.btn_alertdialog_ok)
				  .setOnClickListener(new ForwardClickListener(this, okListener));
		builder.viewHelper.setOnClick(R.id.btn_alertdialog_cancel, new DismissClickListener(this, cancelListener));
		return root;
	}

	/**
	 * Every setter changes the single inflated view at once, so what the dialog shows is fixed by
	 * the calls made before it is created; each setter returns this for chaining.
	 */
	public static final class Builder {

		Activity activity;

		LayoutInflater inflater;

		ViewFinder viewHelper;

		boolean cancelable = true;

		OnClickListener okListener;

		OnClickListener cancelListener;

		public Builder(Activity context) {
			activity = context;
			inflater = LayoutInflater.from(context);
			// Inflated with no parent; this same view object later becomes the dialog's content in
			// onCreateView.
			View view = inflater.inflate(R.layout.view_alertdialog, null);
			viewHelper = new ViewFinder(view);
		}

		public Builder setTitle(CharSequence title) {
			viewHelper.show(R.id.tv_alterdialog_title);
			viewHelper.setText(R.id.tv_alterdialog_title, title);
			return this;
		}

		public Builder setMessage(CharSequence message) {
			viewHelper.show(R.id.tv_alterdialog_message);
			viewHelper.setText(R.id.tv_alterdialog_message, message);
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setOkListener(OnClickListener listener) {
			viewHelper.show(R.id.btn_alertdialog_ok);
			viewHelper.show(R.id.toolbar_alertdialog);
			// The OK label is always replaced by this string resource, whatever text the layout
			// gives the button.
			viewHelper.setText(R.id.btn_alertdialog_ok, activity.getString(R.string.string_upgrade));
			okListener = listener;
			return this;
		}

		public Builder setCancelListener(OnClickListener listener) {
			viewHelper.show(R.id.btn_alertdialog_cancel);
			viewHelper.show(R.id.toolbar_alertdialog);
			viewHelper.setText(R.id.btn_alertdialog_cancel, activity.getString(R.string.string_cancel));
			cancelListener = listener;
			return this;
		}
	}
}
