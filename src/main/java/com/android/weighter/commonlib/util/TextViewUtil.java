package com.android.weighter.commonlib.util;

import android.widget.TextView;

public final class TextViewUtil {
	
	/**
	 * 如果TextView为null, 则返回默认值; 其text为null时返回空串.
	 * 
	 * @param tv 编辑框 
	 * @param def 默认值
	 * @return
	 */
	public static String getTextOrDefault(TextView tv, String def) {
		String result = def;
		if (tv != null) {
			CharSequence text = tv.getText();
			if (text == null) {
				result = "";
			} else {
				result = text.toString();
			}
		} return result;
	}

	/**
	 * 
	 * 如果target为null或""时返回默认值, 否则返回原值
	 *
	 * @param target 目标字符串
	 * @param def 默认值
	 * @return
	 */
	public static String defaultIfEmpty(String target, String def) {
		return target == null || "".equals(target) ? def : target;
	}
}
