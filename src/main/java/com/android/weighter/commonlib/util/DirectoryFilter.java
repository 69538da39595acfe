/*
 * Accepts only directories; package-private and shared through FileUtil.directoryFilter for
 * directory listings.
 */
package com.android.weighter.commonlib.util;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter {

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	@Override
	public final boolean accept(File file) {
		return file.isDirectory();
	}
}
