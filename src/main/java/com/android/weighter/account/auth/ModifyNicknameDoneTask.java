/*
 * Posted by ModifyNicknameTask after its result task, it clears the presenter's requesting flag so
 * modifyNickname works again.
 */
package com.android.weighter.account.auth;

final class ModifyNicknameDoneTask implements Runnable {
    final ModifyNicknameTask task;
    ModifyNicknameDoneTask(ModifyNicknameTask task) {
        this.task = task;
    }

    /**
     * Allows the next modifyNickname call through.
     */
    @Override public final void run() {
        task.presenter.requesting = false;
    }
}
