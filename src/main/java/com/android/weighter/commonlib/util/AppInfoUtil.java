package com.android.weighter.commonlib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 应用信息获取类
 */
public final class AppInfoUtil {
	
	/**
	 * 该类所需参数及变量
	 */
	public static boolean debugEnabled = false;
	
	/** Debug模式下  log  是否开启 */
	private static boolean logEnabled = false;

	/**
	 * 取得版本名称
	 * 
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		return getVersionNameOf(context, context.getPackageName());
	}
	
	/**
	 * 取得指定包的版本名称
	 * 
	 * @param context 上下文
	 * @param packageName 包名
	 * @return
	 */
	private static String getVersionNameOf(Context context, String packageName) {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName;
		} catch (Exception e) {
			Log.e("TelephoneUtil", e.toString());
		}
		return versionName;
	}
}
