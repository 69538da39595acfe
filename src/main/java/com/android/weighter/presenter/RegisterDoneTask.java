/*
 * Clears RegisterPresenter's busy flag. RegisterTask posts it last, after the result task.
 */
package com.android.weighter.presenter;

final class RegisterDoneTask implements Runnable {

    final RegisterTask task;

    RegisterDoneTask(RegisterTask registerTask) {
        this.task = registerTask;
    }

    @Override
    public final void run() {
        this.task.presenter.busy = false;
    }
}
