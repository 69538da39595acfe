/*
 * Clears SearchPresenter's busy flag. SearchTask posts it from its finally block on every outcome.
 */
package com.android.weighter.presenter;

final class SearchDoneTask implements Runnable {

    final SearchTask task;

    SearchDoneTask(SearchTask searchTask) {
        this.task = searchTask;
    }

    @Override
    public final void run() {
        this.task.presenter.busy = false;
    }
}
