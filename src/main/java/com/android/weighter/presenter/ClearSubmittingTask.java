/*
 * Resets submitting to false on the presenter reached through the given SubmitTask.
 */
package com.android.weighter.presenter;

final class ClearSubmittingTask implements Runnable {

    final SubmitTask task;

    ClearSubmittingTask(SubmitTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.presenter.submitting = false;
    }
}
