/*
 * Clears StationPresenter's busy flag. StationFetchTask posts it after its result task.
 */
package com.android.weighter.presenter;

final class StationDoneTask implements Runnable {

    final StationFetchTask task;

    StationDoneTask(StationFetchTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.presenter.busy = false;
    }
}
