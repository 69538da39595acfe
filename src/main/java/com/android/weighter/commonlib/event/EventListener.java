/*
 * Callback the EventBus invokes with the event name and its Bundle.
 */
package com.android.weighter.commonlib.event;

import android.os.Bundle;

public interface EventListener {

	public void onEvent(String eventName, Bundle bundle);
}
