package com.android.weighter.account.auth;

final class CodeLoginDoneTask implements Runnable {
    final CodeLoginTask task;
    CodeLoginDoneTask(CodeLoginTask task) {
        this.task = task;
    }

    /**
     * Lets the presenter accept the next send or login call.
     */
    @Override public final void run() {
        task.presenter.sending = false;
    }
}
