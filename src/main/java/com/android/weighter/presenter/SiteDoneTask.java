/*
 * Holds a SiteFetchTask and, when run, resets its presenter's busy flag. That flag is the only
 * state it touches.
 */
package com.android.weighter.presenter;

final class SiteDoneTask implements Runnable {
    final SiteFetchTask task;

    SiteDoneTask(SiteFetchTask task) {
        this.task = task;
    }

    /**
     * Lets SitePresenter.load start the next fetch.
     */
    public final void run() {
        this.task.presenter.busy = false;
    }
}
