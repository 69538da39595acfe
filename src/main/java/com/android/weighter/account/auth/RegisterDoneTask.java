/*
 * Posted last by RegisterTask, it clears the presenter's sending flag so new requests are
 * accepted.
 */
package com.android.weighter.account.auth;

final class RegisterDoneTask implements Runnable {
    final RegisterTask task;
    RegisterDoneTask(RegisterTask task) {
        this.task = task;
    }

    @Override public final void run() {
        task.presenter.sending = false;
    }
}
