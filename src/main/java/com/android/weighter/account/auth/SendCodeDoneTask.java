/*
 * Posted last by SendCodeTask, it clears the presenter's sending flag for the next request.
 */
package com.android.weighter.account.auth;

final class SendCodeDoneTask implements Runnable {
    final SendCodeTask task;
    SendCodeDoneTask(SendCodeTask task) {
        this.task = task;
    }

    @Override public final void run() {
        task.presenter.sending = false;
    }
}
