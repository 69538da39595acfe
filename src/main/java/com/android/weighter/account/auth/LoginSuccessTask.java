/*
 * Runs after a successful login: it dispatches "event_login" with no payload through EventBus,
 * then hands the response body to the view if it is still held.
 */
package com.android.weighter.account.auth;

import com.android.weighter.account.domain.UserInfo;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.network.ApiResponse;

final class LoginSuccessTask implements Runnable {
    final LoginTask task;
    final ApiResponse<UserInfo> response;
    LoginSuccessTask(LoginTask task, ApiResponse<UserInfo> response) {
        this.task = task;
        this.response = response;
    }

    @Override public final void run() {
        // The event goes out before the view check, so it is sent even when the view is gone.
        EventBus.getInstance().dispatch("event_login", null);
        if (task.presenter.get() != null)
            task.presenter.get().onLoginResult(true, response.getBody());
    }
}
