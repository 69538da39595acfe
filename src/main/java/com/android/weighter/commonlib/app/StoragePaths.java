/*
 * Builds crash, image and cache directory paths under one folder on external storage; each ends in
 * a slash so file names can be appended directly.
 */
package com.android.weighter.commonlib.app;

import android.os.Environment;

public final class StoragePaths {
	
	private static final String rootDir =Environment.getExternalStorageDirectory() + "/HQT/";
	
	public static String getCrashDir(){
		return rootDir + "crash/";
	}
	
	public static String getImagesDir(){
		return rootDir + "images/";
	}
	
	public static String getCacheDir(){
		return rootDir + "cache/";
	}

}
