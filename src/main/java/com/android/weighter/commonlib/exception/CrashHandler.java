package com.android.weighter.commonlib.exception;

import android.content.Context;

import com.android.weighter.commonlib.util.FileUtil;
import com.android.weighter.commonlib.app.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Writes each uncaught exception's stack trace to its own file in the crash dir, where
 * ExLogActivity lists them, and then hands the exception on to the handler installed before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final CrashHandler INSTANCE = new CrashHandler();

	private Thread.UncaughtExceptionHandler previousHandler;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public final void init(Context context) {
		// A second init must not make this handler its own predecessor.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			previousHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		PrintStream out = null;
		try {
			File dir = new File(StoragePaths.getCrashDir());
			if (dir.exists() || dir.mkdirs()) {
				out = new PrintStream(new FileOutputStream(new File(dir, "crash_" + System.currentTimeMillis() + ".log")));
				ex.printStackTrace(out);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			FileUtil.closeQuietly(out);
		}
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, ex);
		}
	}
}
