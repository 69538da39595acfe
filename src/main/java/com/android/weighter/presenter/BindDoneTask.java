/*
 * Clears the bind presenter's busy flag, so that BindPresenter.bind accepts a new request.
 */
package com.android.weighter.presenter;

final class BindDoneTask implements Runnable {

    final BindTask task;

    BindDoneTask(BindTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.presenter.busy = false;
    }
}
