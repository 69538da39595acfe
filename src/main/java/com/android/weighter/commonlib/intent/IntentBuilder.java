package com.android.weighter.commonlib.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class IntentBuilder {

	private static final IntentBuilder INSTANCE = new IntentBuilder();

	private IntentBuilder() {
	}

	public static IntentBuilder getInstance() {
		return INSTANCE;
	}

	/**
	 * Offers the text to every app that takes plain text, under a chooser with the given title.
	 */
	public static void share(Context context, String title, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		Intent chooser = Intent.createChooser(intent, title);
		// A context that is not an Activity can only start a new task.
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
