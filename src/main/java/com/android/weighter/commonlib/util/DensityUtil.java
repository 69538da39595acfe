package com.android.weighter.commonlib.util;

import android.content.Context;

/**
 * <p>Description: 密度 = 单位面积像素   密度值用ppi表示(pixels per inch)   每英寸像素数</p> 
 */
public final class DensityUtil {
	
	/**
	 * 该类所需参数及变量
	 */
	private static float density = 0;
	
	private static float reserved = 0;

	/**
	 * 将133dp转化为px
	 * @param context 上下文对象
	 * @return int
	 */
	public static int dp133ToPx(Context context) {
		if (density > 0) {
			return (int)(density * 133 + 0.5f);
		} else {
			density = context.getResources().getDisplayMetrics().density;
			return (int)(density * 133 + 0.5f);
		}
	}
}
