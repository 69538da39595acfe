/*
 * StatisticsTotalsTask posts this right after its result task. Running it only resets the
 * presenter's busy flag.
 */
package com.android.weighter.presenter;

final class StatisticsTotalsDoneTask implements Runnable {

    final StatisticsTotalsTask task;

    StatisticsTotalsDoneTask(StatisticsTotalsTask totalsTask) {
        this.task = totalsTask;
    }

    @Override
    public final void run() {
        // Lets StatisticsTotalsPresenter.load accept the next query.
        this.task.presenter.busy = false;
    }
}
