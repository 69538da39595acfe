/*
 * Guards member submission with the submitting flag so that only one request is in progress at a
 * time. submit() tells the view to refresh and queues a SubmitTask on a worker thread, and
 * SubmitTask posts a ClearSubmittingTask after the request.
 */
package com.android.weighter.presenter;

import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;
import com.android.weighter.domain.Member;

public final class MemberPresenter extends WeakViewHolder<SubmitView> {
    /**
     * Package-private so the tasks in this package can reset it; while it is true, calls to submit
     * are ignored.
     */
    boolean submitting = false;

    public MemberPresenter(SubmitView weakViewHolder) {
        super(weakViewHolder);
    }

    public final void submit(Member member, int action) {
        // A null member, or a call made while a submit is pending, is dropped with no callback.
        if (!submitting && member != null) {
            submitting = true;
            if (get() != null) {
                get().onRefresh();
            }
            ThreadUtil.execute(new SubmitTask(this, member, action));
        }
    }

}
