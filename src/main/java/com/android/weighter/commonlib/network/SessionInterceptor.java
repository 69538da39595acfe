package com.android.weighter.commonlib.network;

import android.text.TextUtils;

import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.event.EventBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored session id to every request and reports a rejected session (HTTP 401) on the
 * event bus. Without a stored session (before the first login, after a logout) no header goes out,
 * and a 401 is no lapse.
 */
final class SessionInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		String sessionId = SessionManager.getSessionId();
		boolean hasSession = !TextUtils.isEmpty(sessionId);
		if (hasSession) {
			request = request.newBuilder().header("sessionId", sessionId).build();
		}
		Response response = chain.proceed(request);
		if (hasSession && response.code() == 401) {
			EventBus.post("event_session_time_out", null);
		}
		return response;
	}
}
