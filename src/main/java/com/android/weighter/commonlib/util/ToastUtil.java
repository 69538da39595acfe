/*
 * Shows short toast messages through one shared Toast.
 */
package com.android.weighter.commonlib.util;

import android.widget.Toast;

import com.android.weighter.commonlib.app.AppContext;

/**
 * 显示提示文字
 */
public final class ToastUtil {
	/**
	* 该类所需参数及变量
	*/
	public static Toast toast;
	
	/**
	 * 显示提示文字
	 * @param content 待显示的信息
	 */
	public static void show(final CharSequence content) {
		if (toast == null) {
			toast = Toast.makeText(AppContext.getContext(), content, Toast.LENGTH_SHORT);
		} else {
			// Reusing the existing toast replaces its text, so rapid calls update one message
			// instead of queueing several.
			toast.setText(content);
		} toast.show();
	}
}
