package com.android.weighter.account.auth;

final class PasswordResetDoneTask implements Runnable {
    final PasswordResetTask task;
    PasswordResetDoneTask(PasswordResetTask task) {
        this.task = task;
    }

    /**
     * Lets the presenter accept the next send or reset call.
     */
    @Override public final void run() {
        task.presenter.sending = false;
    }
}
