package com.android.weighter.commonlib.startup;

import android.app.Application;

import com.android.weighter.commonlib.config.SessionManager;

public final class AppStartup {

	/**
	 * Runs from Application.onCreate, so the session store is ready before the first screen reads
	 * it.
	 */
	public static void init(Application application) {
		SessionManager.init(application);
	}
}
