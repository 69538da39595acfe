/*
 * Tells the view that loading the weigh detail failed, with an empty message and no WeighInfo.
 * WeighDetailTask posts it only for a null response.
 */
package com.android.weighter.presenter;

final class WeighDetailFailTask implements Runnable {

    final WeighDetailTask task;

    WeighDetailFailTask(WeighDetailTask weighDetailTask) {
        this.task = weighDetailTask;
    }

    @Override
    public final void run() {
        if (this.task.presenter.get() != null) {
            this.task.presenter.get().onWeighDetailLoaded(false, "", null);
        }
    }
}
