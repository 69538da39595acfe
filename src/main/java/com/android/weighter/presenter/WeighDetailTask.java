/*
 * Fetches one weigh record's detail for a station and posts exactly one task.
 * WeighDetailSuccessTask gets any non-null response, whether or not it reports success.
 * WeighDetailFailTask is posted only when nothing came back.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.WeighInfo;
import com.android.weighter.net.ServerApi;

final class WeighDetailTask implements Runnable {

    final WeighDetailPresenter presenter;
    final long weighId;
    final int stationId;

    WeighDetailTask(WeighDetailPresenter presenter, long weighId, int stationId) {
        this.presenter = presenter;
        this.weighId = weighId;
        this.stationId = stationId;
    }

    @Override
    public final void run() {
        ApiResponse<WeighInfo> weighDetail = ServerApi.getWeighDetail(this.weighId, this.stationId);
        if (weighDetail != null) {
            AppContext.post(new WeighDetailSuccessTask(this, weighDetail));
        } else {
            AppContext.post(new WeighDetailFailTask(this));
        }
    }
}
