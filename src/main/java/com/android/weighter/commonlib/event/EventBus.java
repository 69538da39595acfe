/*
 * In-process publish/subscribe keyed by event name. Listeners are held through weak references, so
 * the bus alone does not keep them alive, and a collected listener is skipped. dispatch delivers
 * at once on the calling thread, while post queues the same dispatch on the AppContext handler, so
 * setHandler must have been called first.
 */
package com.android.weighter.commonlib.event;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.weighter.commonlib.app.AppContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EventBus {

	/**
	 * Per event name, listeners in registration order; cleared references stay in the list.
	 */
	private HashMap<String, List<WeakReference<EventListener>>> listeners = new HashMap<String, List<WeakReference<EventListener>>>();

	public static final EventBus getInstance() {
		return SingletonHolder.INSTANCE;
	}

	private static class SingletonHolder {
		static final EventBus INSTANCE = new EventBus();
	}
	

	private EventBus() {
	}

	public final void register(String eventName, EventListener listener) {
		if (TextUtils.isEmpty(eventName) || listener == null) {
			return;
		}
		if (listeners.get(eventName) == null) {
			List<WeakReference<EventListener>> lnrs = new ArrayList<WeakReference<EventListener>>();
			lnrs.add(new WeakReference<EventListener>(listener));
			listeners.put(eventName, lnrs);
		} else {
			// Registering the same listener twice adds two entries, so it is called twice per
			// dispatch.
			listeners.get(eventName).add(new WeakReference<EventListener>(listener));
		}
	}

	public final void unregister(String eventName, EventListener listener) {
		if (TextUtils.isEmpty(eventName) || listeners.get(eventName) == null) {
			return;
		}
		List<WeakReference<EventListener>> lnrs = listeners.get(eventName);
		for (WeakReference<EventListener> wrf : lnrs) {
			if (listener == wrf.get()) {
				// The break ends the loop right after removal, which avoids a
				// ConcurrentModificationException from the for-each iterator; only the first
				// matching entry is removed.
				listeners.get(eventName).remove(wrf);
				break;
			}
		}
	}

	/**
	 * Runs synchronously on the caller's thread. Each listener's exception is caught so later
	 * listeners still receive the event. A copy of the list is walked, so a listener may register
	 * or unregister from its onEvent.
	 */
	public final void dispatch(String eventName, Bundle bundle) {
		if (TextUtils.isEmpty(eventName)) {
			return;
		}
		List<WeakReference<EventListener>> lnrs = listeners.get(eventName);
		if (lnrs == null) {
			return;
		}
		for (WeakReference<EventListener> l : new ArrayList<WeakReference<EventListener>>(lnrs)) {
			EventListener listener = l.get();
			if (listener == null) {
				continue;
			}
			try {
				listener.onEvent(eventName, bundle);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void post(String eventName, Bundle bundle) {
		AppContext.post(new EventPostTask(eventName, bundle));
	}
}
