package com.android.weighter.commonlib.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Submits a batch of files to the system media scanner over a MediaScannerConnection and
 * disconnects once every submitted file reports completion. scan stores the arrays and connects.
 * onMediaScannerConnected submits each path with its MIME type and clears the arrays.
 * onScanCompleted counts callbacks against the batch size.
 */
public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

	/* 媒体扫描服务连接对象 */
	private MediaScannerConnection scanConnection = null;
	
	/* 待扫描的文件列表 */
	private String[] files;

	/* 待扫描的文件对应的 MIME列表 */
	private String[] mimeTypes;
	
	/* 已经扫描了的文件数量 */
	private int scannedFileCount;

	/* 本次提交扫描的文件数量 */
	private int fileCount;

	public MediaScanner(Context context) {
		this.scannedFileCount = 0;
		this.scanConnection = new MediaScannerConnection(context, this);
	}

	/**
	 * MediaScanner 开始执行扫描.
	 *
	 * @param paths 待扫描的文件列表
	 * @param mimeTypes 待扫描的文件对应的MIME列表
	 */
	public final void scan(String[] paths, String[] mimeTypes) {
		this.files = paths;
		this.mimeTypes = mimeTypes;
		// The arrays are paired by index, so nothing connects when either array is null or their
		// lengths differ.
		if (this.files != null && this.mimeTypes != null && this.files.length == this.mimeTypes.length) {
			this.scanConnection.connect();
		}
    }
	
	@Override
    public final void onMediaScannerConnected() {
        if (files != null && mimeTypes != null) {
        	this.fileCount = this.files.length;
        	for (int i = 0, count = this.files.length; i < count; i++) {
        		scanConnection.scanFile(files[i], mimeTypes[i]);
        	}
        }
        this.files = null;
		this.mimeTypes = null;
    }
	
	@Override
    public final void onScanCompleted(String path, Uri uri) {
        this.scannedFileCount++;
        // E.g. with three files, the third callback disconnects and resets the counter for another
        // batch.
        if (this.scannedFileCount == this.fileCount) {
        	this.scanConnection.disconnect();
        	this.scannedFileCount = 0;
        }
    }
}
