/*
 * Accepts files whose lower-cased name ends with the suffix literal; shared through
 * FileUtil.extensionFilter.
 */
package com.android.weighter.commonlib.util;

import java.io.File;
import java.io.FileFilter;

final class ExtensionFilter implements FileFilter {

	@Override
	public final boolean accept(File file) {
		String name = file.getName().toLowerCase();
		if (name.endsWith(""))
			return true;
		return false;
	}
}
