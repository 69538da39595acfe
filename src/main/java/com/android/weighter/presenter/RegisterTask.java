package com.android.weighter.presenter;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.net.ServerApi;

final class RegisterTask implements Runnable {

    final RegisterPresenter presenter;
    final String first;
    final String second;
    final String third;
    final String fourth;
    final String fifth;

    RegisterTask(RegisterPresenter registerPresenter, String firstName, String mainName, String imgFile, String idCard, String deviceId) {
        this.presenter = registerPresenter;
        this.first = firstName;
        this.second = mainName;
        this.third = imgFile;
        this.fourth = idCard;
        this.fifth = deviceId;
    }

    @Override
    public final void run() {
        ApiResponse<StationInfo> registerStation = ServerApi.registerStation(this.first, this.second, this.third, this.fourth, this.fifth);
        // A successful response with a null body counts as a failure, so RegisterSuccessTask
        // always has a non-null body.
        if (registerStation == null || !registerStation.isSuccess() || registerStation.getBody() == null) {
            AppContext.post(new RegisterFailTask(this, registerStation));
        } else {
            AppContext.post(new RegisterSuccessTask(this, registerStation));
        }
        // This is posted after the result task, so busy stays set until the outcome is posted.
        AppContext.post(new RegisterDoneTask(this));
    }
}
