/*
 * Checks whether a file exists, writes Bitmaps to disk as JPEG, and asks the system media index to
 * pick up files. saveBitmap writes through a FileOutputStream that closeQuietly closes, and it can
 * also register the image with MediaStore. scanFiles uses the broadcast route on older platforms
 * and a MediaScanner instance otherwise. The three filters are shared static instances.
 */
package com.android.weighter.commonlib.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;

public final class FileUtil {

	public static FileFilter defaultFilter = new DefaultFileFilter();

	public static FileFilter directoryFilter = new DirectoryFilter();

	public static FileFilter extensionFilter = new ExtensionFilter();

	/**
	 * 文件是否存在
	 * @param path
	 * @param fileName
	 * @return
	 */
	public static boolean fileExists(String path, String fileName) {
		if (fileName == null) {
			fileName = "";
		}
		if (path == null) {
			path = "";
		}
		// An empty path also takes this branch (-1 equals -1), so the file name is resolved as a
		// relative path.
		if (path.lastIndexOf("/") == path.length() - 1) {
			return new File(path + fileName).exists();
		} else {
			return new File(path + "/" + fileName).exists();
		}
	}

	/**
	 * 保存位图
	 * @param path 绝对路径
	 * @param fileName 文件名称
	 * @param bitmap 位图
	 * @param context 上下文
	 * @param notifyMediaStore 图片是否添加到媒体库
	 * @return
	 */
	public static boolean saveBitmap(String path, String fileName, Bitmap bitmap, Context context, boolean notifyMediaStore) {
		boolean b = false;
		try {
			File dir = new File(path);
			// The method returns false when the directory neither exists nor can be created.
			if (dir.exists() || dir.mkdirs()) {
				if (fileName == null || fileName.trim().length() == 0){
					// A blank name becomes the current time in milliseconds plus ".jpg".
					fileName = System.currentTimeMillis() + ".jpg";
				}
				File file = new File(path, fileName);
				FileOutputStream output = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
					output.flush();
				} finally {
					closeQuietly(output);
				}
				if (notifyMediaStore) {
					try {
						// Registration failures are swallowed and do not change the result.
						MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName,null);
					} catch (Exception e) {
						//nothing
					}
				}
				b = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} return b;
	}

	/**
	 * 关闭
	 * @param obj
	 */
	public static void closeQuietly(Closeable obj) {
		if (obj != null) {
			try {
				obj.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 媒体库扫描
	 * @param context 上下文
	 * @param filePaths 绝对路径
	 * @param mime MIME
	 */
	public static void scanFiles(Context context, String[] filePaths, String[] mime) {
		// Below API 19, a scan-file broadcast is sent for each path and the MIME types are
		// ignored.
		if (Build.VERSION.SDK_INT < 19) {
			for (int i = 0; i < filePaths.length; i++) {
				context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(filePaths[i]))));
			}
		} else {
			new MediaScanner(context).scan(filePaths, mime);
		}
	}
}
