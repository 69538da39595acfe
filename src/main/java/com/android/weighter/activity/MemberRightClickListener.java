/*
 * Submits a member with one of its rights through the activity's presenter when that member's view
 * is clicked.
 */
package com.android.weighter.activity;

import android.view.View;

import com.android.weighter.domain.Member;
import com.android.weighter.presenter.MemberRightChecker;

final class MemberRightClickListener implements View.OnClickListener {
	final MemberManageActivity activity;
	final Member member;

	MemberRightClickListener(MemberManageActivity activity,Member member) {
		this.activity = activity;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		// Right 5 is checked first, so a list holding both 5 and 2 submits 5; a list with neither
		// submits nothing.
		if(MemberRightChecker.contains(member.rightList,5)){
			activity.presenter.submit(member, 5);
		}else if(MemberRightChecker.contains(member.rightList,2)){
			activity.presenter.submit(member, 2);
		}
	}
}
