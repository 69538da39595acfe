package com.android.weighter.presenter;

final class ClearLockTask implements Runnable {
    final StationPresenter presenter;

    ClearLockTask(StationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs SitePresenter.access$6800 with the presenter's view holder.
     */
    public final void run() {
        SitePresenter.access$6800(presenter.viewHolder);
    }
}
