/*
 * run sends the change request synchronously on whichever thread executes it, then posts a
 * ModifyPasswordCallback with the response through AppContext.post. A null response, which
 * AccountApi.modifyPassword returns when the call throws, posts nothing, so no callback runs.
 */
package com.android.weighter.account.activity;

import com.android.weighter.account.net.AccountApi;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.commonlib.app.AppContext;

final class ModifyPasswordTask implements Runnable {
    final ModifyPsdActivity activity;
    final String oldPassword;
    final String newPassword;

    ModifyPasswordTask(ModifyPsdActivity activity, String oldPassword, String newPassword) {
        this.activity = activity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public final void run() {
        ApiResponse result = AccountApi.modifyPassword(this.oldPassword, this.newPassword);
        if (result != null) {
            AppContext.post(new ModifyPasswordCallback(this, result));
        }
    }
}
