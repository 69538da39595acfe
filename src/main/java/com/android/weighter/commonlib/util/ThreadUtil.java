/*
 * Runs tasks on one cached thread pool that is created on first use; the pool reuses idle threads
 * and starts new ones when all are busy.
 */
package com.android.weighter.commonlib.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtil {

	/**
	* 该类所需参数及变量
	*/
	private static ExecutorService executor;

	/**
	 * 执行一个任务
	 * @param runnable 任务
	 */
	public static void execute(Runnable runnable) {
		if (executor == null){
			executor = Executors.newCachedThreadPool();
		}
		executor.execute(runnable);
	}
}
