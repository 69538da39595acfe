/*
 * Fragment base that creates a LoadingDialog in onCreate and lets subclasses show or hide it. The
 * dialog is dismissed when the fragment pauses and dropped on destroy, after which showDialog and
 * dismissDialog do nothing.
 */
package com.android.weighter.commonlib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.android.weighter.commonlib.widget.LoadingDialog;

/**
 * Base fragment that owns a loading dialog.
 */
public class BaseDialogFragment extends Fragment {
	protected LoadingDialog dialog; 
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialog = new LoadingDialog(getActivity());
		// Every dismissal of the dialog reaches the static onDialogDismissed hook through this
		// listener.
		dialog.setOnDismissListener(new DialogDismissListener(this));
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	@Override
	public void onDestroy() {
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
		super.onDestroy();
	}

	protected final void showDialog() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}
	
	protected final void dismissDialog() {
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	protected static void onDialogDismissed() {
	}
	
	/**
	 * Returns null by default; subclasses may override it to supply a title.
	 */
	public CharSequence getDialogTitle() {
		return null;
	}
}
