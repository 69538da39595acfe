package com.android.weighter.account.auth;

final class ModifyPhoneDoneTask implements Runnable {
    final ModifyPhoneTask task;
    ModifyPhoneDoneTask(ModifyPhoneTask task) {
        this.task = task;
    }

    /**
     * Clears sending so modifyPhone and sendCode can run again.
     */
    @Override public final void run() {
        task.presenter.sending = false;
    }
}
