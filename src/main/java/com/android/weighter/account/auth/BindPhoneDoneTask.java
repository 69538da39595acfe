package com.android.weighter.account.auth;

final class BindPhoneDoneTask implements Runnable {
    final BindPhoneTask task;
    BindPhoneDoneTask(BindPhoneTask task) {
        this.task = task;
    }

    /**
     * Clears sending so bindPhone and sendCode can run again.
     */
    @Override public final void run() {
        task.presenter.sending = false;
    }
}
