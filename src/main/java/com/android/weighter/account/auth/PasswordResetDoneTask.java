package com.android.weighter.account.auth;

final class PasswordResetDoneTask implements Runnable {
    final PasswordResetTask task;
    PasswordResetDoneTask(PasswordResetTask task) {
        this.task = task;
    }

    /**
     * Allows the next requestReset call through.
     */
    @Override public final void run() {
        task.presenter.requesting = false;
    }
}
