/*
 * Checks member management as the first test user on station 1. Approving an applicant moves them
 * from the applicant section to all users, and a delete acts on the role that a screen shows. Two
 * screens are opened from the same main screen. The second is never refreshed, so a delete from it
 * targets someone who is already a member. openMembers waits for the list, members flattens it to
 * titles and names, and delete confirms the dialog after checking its message.
 */
package com.android.weighter.station;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.weighter.R;
import com.android.weighter.StandInTest;
import com.android.weighter.activity.MainActivity;
import com.android.weighter.activity.MemberManageActivity;
import com.android.weighter.commonlib.app.SettingsStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.android.weighter.station.BindSiteJobsTest.openSiteRow;
import static org.junit.Assert.assertEquals;

/** Issue 7 job 9: 张三 manages the members of a station. */
public class MemberJobsTest extends StandInTest {

    private static MemberManageActivity openMembers(MainActivity main) throws Exception {
        openSiteRow(main, R.string.preference_member_manage);
        MemberManageActivity screen = next(MemberManageActivity.class);
        // The list counts as loaded once the all-users section shows.
        await(() -> members(screen).contains("所有用户"));
        return screen;
    }

    /** Section titles and member names, top to bottom (the list's end row has neither). */
    private static List<String> members(MemberManageActivity screen) {
        List<String> out = new ArrayList<>();
        for (View row : rows(screen.findViewById(R.id.recycler_content))) {
            // Rows with neither a section title nor a member name are skipped.
            if (row.findViewById(R.id.tv_preference_title) != null) {
                out.add(text(row, R.id.tv_preference_title));
            } else if (row.findViewById(R.id.tv_member_name) != null) {
                out.add(text(row, R.id.tv_member_name));
            }
        }
        return out;
    }

    private static View member(MemberManageActivity screen, String name) {
        return row((RecyclerView) screen.findViewById(R.id.recycler_content), R.id.tv_member_name, name);
    }

    private static int visible(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /** 删除 on a member's row, then 确定 in the dialog that names them. */
    private static void delete(MemberManageActivity screen, String name, String role) {
        member(screen, name).findViewById(R.id.btn_member_del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message names the role and the member as that screen shows them.
        assertEquals("确定删除 [" + role + "]：" + name + "？",
                text(dialog.getWindow().getDecorView(), R.id.tv_alterdialog_message));
        dialog.findViewById(R.id.btn_alertdialog_ok).performClick();
    }

    @Test
    public void approveApplicantThenRemoveOnSameScreen() throws Exception {
        // Set before login so that the member screen belongs to station 1.
        SettingsStore.getInstance().setLastStationId(1);
        MainActivity main = login(PHONE, PASSWORD);
        MemberManageActivity screen = openMembers(main);
        // The applicants section comes first, then all users, which holds the logged-in user.
        assertEquals(Arrays.asList("申请者", "李四", "所有用户", "张三"), members(screen));
        View applicant = member(screen, "李四");
        // Only the applicant's row shows approve and delete; the logged-in user's row shows
        // neither.
        assertEquals(View.VISIBLE, visible(applicant, R.id.btn_member_ok));
        assertEquals(View.VISIBLE, visible(applicant, R.id.btn_member_del));
        assertEquals(View.GONE, visible(member(screen, "张三"), R.id.btn_member_ok));
        assertEquals(View.GONE, visible(member(screen, "张三"), R.id.btn_member_del));
        // Opened before the approval, so this screen keeps showing the applicant role.
        MemberManageActivity stale = openMembers(main);

        applicant.findViewById(R.id.btn_member_ok).performClick();
        assertToast("操作成功！");
        // After approval, the applicant moves under all users, after the existing member.
        await(() -> members(screen).equals(Arrays.asList("所有用户", "张三", "李四")));
        View approved = member(screen, "李四");
        assertEquals("成员", text(approved, R.id.tv_member_role));
        assertEquals(View.GONE, visible(approved, R.id.btn_member_ok));

        // Deleting an applicant rejects (5): on a screen still showing 李四 as one, that fails now.
        delete(stale, "李四", "申请者");
        assertToast("操作失败！");

        // A second operation on the first screen removes the member (2).
        delete(screen, "李四", "成员");
        // The first screen now shows the member role, so the delete succeeds and the name leaves
        // the list.
        await(() -> members(screen).equals(Arrays.asList("所有用户", "张三")));
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
    }
}
