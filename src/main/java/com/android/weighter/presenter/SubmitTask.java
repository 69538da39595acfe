/*
 * Worker Runnable that sends the member operation request and posts, through AppContext, either a
 * SubmitFailTask or a SubmitSuccessTask, then a ClearSubmittingTask. MemberPresenter queues it
 * after setting its submitting flag.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.domain.Member;
import com.android.weighter.net.ServerApi;

final class SubmitTask implements Runnable {
    final MemberPresenter presenter;
    final Member member;
    final int type;

    SubmitTask(MemberPresenter presenter, Member member, int type) {
        this.presenter = presenter;
        this.member = member;
        this.type = type;
    }

    public final void run() {
        // Runs on a ThreadUtil worker; type is the action passed to submit.
        ApiResponse result = ServerApi.operateMember(member.stationId, member.userId, type);
        // A null response counts as failure, and that null is passed on to SubmitFailTask.
        if (result == null || !result.isSuccess()) {
            AppContext.post(new SubmitFailTask(this, result));
        } else {
            AppContext.post(new SubmitSuccessTask(this, result));
        }
        // Posted after the outcome task in both branches.
        AppContext.post(new ClearSubmittingTask(this));
    }
}
