/*
 * Does the network half of a nickname change: it calls AccountApi.modifyNickname, posts a fail or
 * success task, then posts ModifyNicknameDoneTask so the presenter's requesting flag is released.
 */
package com.android.weighter.account.auth;

import com.android.weighter.account.net.AccountApi;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;

final class ModifyNicknameTask implements Runnable {
    final ModifyNicknamePresenter presenter;
    final String nickname;
    ModifyNicknameTask(ModifyNicknamePresenter presenter, String nickname) {
        this.presenter = presenter;
        this.nickname = nickname;
    }

    @Override public final void run() {
        ApiResponse response = AccountApi.modifyNickname(nickname);
        if (response == null || !response.isSuccess()) {
            AppContext.post(new ModifyNicknameFailTask(this, response));
        } else {
            // User info is refetched on this thread before the success task is posted.
            AccountApi.fetchUserInfo();
            AppContext.post(new ModifyNicknameSuccessTask(this, response));
        }
        // Posted on both paths, so the presenter can accept another request whatever the outcome.
        AppContext.post(new ModifyNicknameDoneTask(this));
    }
}
