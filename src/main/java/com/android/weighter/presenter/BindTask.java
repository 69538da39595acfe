/*
 * Sends the bind request and turns the outcome into posted callbacks. A null or unsuccessful
 * response goes to BindFailTask, and any other response goes to BindSuccessTask.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.net.ServerApi;

final class BindTask implements Runnable {

    final BindPresenter presenter;
    final String code;
    final int type;

    BindTask(BindPresenter presenter, String code, int type) {
        this.presenter = presenter;
        this.code = code;
        this.type = type;
    }

    @Override
    public final void run() {
        ApiResponse changeBind = ServerApi.changeBind(this.code, this.type);
        if (changeBind == null || !changeBind.isSuccess()) {
            AppContext.post(new BindFailTask(this, changeBind));
        } else {
            AppContext.post(new BindSuccessTask(this, changeBind));
        }
        // Posted after the result task on both paths, so the presenter stays busy until the result
        // has been queued.
        AppContext.post(new BindDoneTask(this));
    }
}
