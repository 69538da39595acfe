/*
 * Runnable that EventBus.post queues on the handler; running it dispatches the stored event
 * through the singleton bus.
 */
package com.android.weighter.commonlib.event;

import android.os.Bundle;

final class EventPostTask implements Runnable {

	final String eventName;
	final Bundle bundle;

	EventPostTask(String eventName, Bundle bundle) {
		this.eventName = eventName;
		this.bundle = bundle;
	}

	@Override
	public final void run() {
		EventBus.getInstance().dispatch(eventName, bundle);
	}
}
