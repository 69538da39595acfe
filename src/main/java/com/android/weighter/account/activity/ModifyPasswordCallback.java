/*
 * Posted by ModifyPasswordTask once a password change request gets a response; run always hides
 * the activity's loading indicator first, then either ends the session and reopens the login
 * screen or shows a message for a known failure code.
 */
package com.android.weighter.account.activity;

import android.content.Intent;

import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.commonlib.util.ToastUtil;

final class ModifyPasswordCallback implements Runnable {
    final ModifyPasswordTask task;
    final ApiResponse result;

    ModifyPasswordCallback(ModifyPasswordTask task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        task.activity.hideLoading();
        // On failure, only result codes 1006001, 1006002 and 1006003 show a message; any other
        // code shows nothing.
        if (this.result.isSuccess()) {
            SessionManager.setPassword("");
            ToastUtil.show("密码修改成功！请重新登录");
            SessionManager.logout();
            Intent intent = new Intent();
            intent.setClass(task.activity, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK empties the current task, so Back from the login screen
            // cannot return to the logged-out screens; finish also closes this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            task.activity.startActivity(intent);
            task.activity.finish();
        } else if (1006001 == this.result.getResultCode()) {
            ToastUtil.show("原密码错误！");
        } else if (1006002 == this.result.getResultCode()) {
            ToastUtil.show("该账号已被禁用");
        } else if (1006003 == this.result.getResultCode()) {
            ToastUtil.show("新密码格式错误！");
        }
    }
}
