/*
 * Posted back after a failed login, it reports failure with no user info to the view if it is
 * still held.
 */
package com.android.weighter.account.auth;

final class LoginFailTask implements Runnable {
    final LoginTask task;
    LoginFailTask(LoginTask task) {
        this.task = task;
    }

    @Override public final void run() {
        if (task.presenter.get() != null)
            task.presenter.get().onLoginResult(false, null);
    }
}
