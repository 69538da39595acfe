/*
 * Static holder for an application Context and a Handler; setHandler must be called before post,
 * which queues the runnable on that handler's thread.
 */
package com.android.weighter.commonlib.app;

import android.content.Context;
import android.os.Handler;

public final class AppContext {
	private static Context context;
	private static Handler handler;
	
	public static void setContext(Context ctx){
		context = ctx;
	}
	
	public static void setHandler(Handler handler){
		AppContext.handler = handler;
	}
	
	public static Context getContext(){
		return context;
	}

	public static void post(Runnable runnable){
		handler.post(runnable);
	}
}
