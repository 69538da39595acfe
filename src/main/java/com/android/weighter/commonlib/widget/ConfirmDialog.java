package com.android.weighter.commonlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.android.weighter.commonlib.R;
import com.android.weighter.commonlib.listener.ViewFinder;

/**
 * A title, a message and up to two buttons on the view_alertdialog layout. Each part stays hidden
 * until its builder setter is called. Both buttons dismiss first and then notify their listener.
 */
public final class ConfirmDialog extends Dialog {

	private final ViewFinder viewHelper;

	ConfirmDialog(Context context, ViewFinder viewHelper) {
		super(context);
		// Features must be requested before the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.viewHelper = viewHelper;
		setContentView(viewHelper.root);
	}

	/**
	 * Replaces the message, for example of a dialog built once and shown many times.
	 */
	public void setMessage(CharSequence message) {
		viewHelper.show(R.id.tv_alterdialog_message);
		viewHelper.setText(R.id.tv_alterdialog_message, message);
	}

	public static final class ConfirmDialogBuilder {

		final Context context;

		final ViewFinder viewHelper;

		View.OnClickListener positiveListener;

		View.OnClickListener negativeListener;

		public ConfirmDialogBuilder(Context context) {
			this.context = context;
			viewHelper = new ViewFinder(LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null));
		}

		public ConfirmDialogBuilder setTitle(int titleId) {
			return setTitle(context.getString(titleId));
		}

		public ConfirmDialogBuilder setTitle(CharSequence title) {
			viewHelper.show(R.id.tv_alterdialog_title);
			viewHelper.setText(R.id.tv_alterdialog_title, title);
			return this;
		}

		public ConfirmDialogBuilder setMessage(CharSequence message) {
			viewHelper.show(R.id.tv_alterdialog_message);
			viewHelper.setText(R.id.tv_alterdialog_message, message);
			return this;
		}

		public ConfirmDialogBuilder setPositiveListener(View.OnClickListener listener) {
			viewHelper.show(R.id.btn_alertdialog_ok);
			viewHelper.show(R.id.toolbar_alertdialog);
			viewHelper.setText(R.id.btn_alertdialog_ok, context.getString(R.string.string_confirm));
			positiveListener = listener;
			return this;
		}

		public ConfirmDialogBuilder setNegativeListener(View.OnClickListener listener) {
			viewHelper.show(R.id.btn_alertdialog_cancel);
			viewHelper.show(R.id.toolbar_alertdialog);
			viewHelper.setText(R.id.btn_alertdialog_cancel, context.getString(R.string.string_cancel));
			negativeListener = listener;
			return this;
		}

		public ConfirmDialog create() {
			ConfirmDialog dialog = new ConfirmDialog(context, viewHelper);
			viewHelper.setOnClick(R.id.btn_alertdialog_ok, new ButtonListener(dialog, positiveListener));
			viewHelper.setOnClick(R.id.btn_alertdialog_cancel, new ButtonListener(dialog, negativeListener));
			return dialog;
		}
	}

	/**
	 * Dismisses, then passes the click on. A null listener only dismisses.
	 */
	static final class ButtonListener implements View.OnClickListener {

		final ConfirmDialog dialog;

		final View.OnClickListener listener;

		ButtonListener(ConfirmDialog dialog, View.OnClickListener listener) {
			this.dialog = dialog;
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			if (listener != null) {
				listener.onClick(v);
			}
		}
	}
}
