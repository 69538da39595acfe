package com.android.weighter.commonlib.util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts plain files, the counterpart of DirectoryFilter.
 */
final class DefaultFileFilter implements FileFilter {

	@Override
	public final boolean accept(File file) {
		return file.isFile();
	}
}
