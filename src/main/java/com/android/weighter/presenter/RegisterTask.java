/*
 * Sends the station registration, then posts one result task followed by RegisterDoneTask. A
 * response counts as success only when it is non-null, reports success and carries a body. Any
 * other response goes to RegisterFailTask, which still passes on the code and body when a response
 * exists.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.net.ServerApi;

final class RegisterTask implements Runnable {

    final RegisterPresenter presenter;
    final String stationName;
    final String contacter;
    final String contacterPhone;
    final String address;
    final String authCode;

    RegisterTask(RegisterPresenter registerPresenter, String stationName, String contacter, String contacterPhone, String address, String authCode) {
        this.presenter = registerPresenter;
        this.stationName = stationName;
        this.contacter = contacter;
        this.contacterPhone = contacterPhone;
        this.address = address;
        this.authCode = authCode;
    }

    @Override
    public final void run() {
        ApiResponse<StationInfo> registerStation = ServerApi.registerStation(this.stationName, this.contacter, this.contacterPhone, this.address, this.authCode);
        if (registerStation == null || !registerStation.isSuccess() || registerStation.getBody() == null) {
            AppContext.post(new RegisterFailTask(this, registerStation));
        } else {
            AppContext.post(new RegisterSuccessTask(this, registerStation));
        }
        // Posted on both paths after the result task, so RegisterPresenter stays busy until the
        // result has been queued.
        AppContext.post(new RegisterDoneTask(this));
    }
}
