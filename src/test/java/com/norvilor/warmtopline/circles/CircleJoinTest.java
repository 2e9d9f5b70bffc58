/*
 * Checks joining and leaving circles. A user applies with a note from the page of a circle found
 * by search. An owner agrees to or refuses a request from the review screen reached through
 * requests(), and a member quits from the circle's info screen. Each test reads the result back
 * from circles(): the apply record's status and the circle's member list. Where the applicant's
 * side matters, the test then logs in as the applicant and checks their own screens.
 */
package com.norvilor.warmtopline.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanAddActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanInfoActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanMyActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanMyCheckActivity;
import com.norvilor.warmtopline.businessdistrict.pop.ShangQuanPublicEditPopup;
import com.norvilor.warmtopline.standin.CirclePaths;
import com.norvilor.warmtopline.standin.Store;

import org.junit.Test;

/** A circle's page and join request, its info and quitting, the owner's answer to a request. */
public class CircleJoinTest extends CirclesTest {

    @Test
    public void applyToJoinWithANoteFromTheCirclePage() {
        Store.User me = newUser();
        login(me.phone);
        click(circleTab().findViewById(R.id.image_nuanquan_add));
        NuanQuanAddActivity add = follow(NuanQuanAddActivity.class);
        RecyclerView groups = add.findViewById(R.id.recyclerView);
        waitFor(() -> shown(groups).contains("地暖安装圈"));
        EditText search = add.findViewById(R.id.search);
        search.setText("中央空调");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the new results have replaced the first ones, so row 0 is the match and not
        // 地暖安装圈.
        waitFor(() -> shown(groups).contains("中央空调安装圈") && !shown(groups).contains("地暖安装圈"));
        // The circle sits in a list nested inside the result row, hence the two row lookups.
        click(row(row(groups, 0).findViewById(R.id.recyclerView), 0));

        NuanQuanDetailActivity detail = follow(NuanQuanDetailActivity.class);
        RecyclerView posts = detail.findViewById(R.id.recyclerView);
        waitFor(() -> shown(posts).contains("风管机回风口位置怎么定"));
        assertEquals("中央空调安装圈", ((TextView) detail.findViewById(R.id.circles_title)).getText().toString());
        click(detail.findViewById(R.id.image_nuanquan_join));
        ShangQuanPublicEditPopup note = popup(ShangQuanPublicEditPopup.class);
        ((EditText) note.findViewById(R.id.info)).setText("做空调安装的");
        click(note.findViewById(R.id.sure));
        // Applying only records a request. The checks below expect status 0 and no change to the
        // circle's members.
        waitFor(() -> "申请已提交，请等待圈主审核".equals(lastToast()));

        CirclePaths.Apply apply = circles().applies.get(circles().applies.size() - 1);
        assertEquals(me.id, apply.user_id);
        assertEquals(5, apply.circle_id);
        assertEquals("做空调安装的", apply.message);
        assertEquals(0, apply.status);
        assertFalse(circles().circle(5).members.contains(me.id));
    }

    @Test
    public void ownerAgreesAndTheCircleShowsAmongTheApplicantsCircles() {
        Store.User owner = newUser();
        Store.User applicant = newUser();
        CirclePaths.Circle circle = newCircle(owner, "审核圈");
        circles().apply(circle, applicant, "请通过");
        NuanQuanMyCheckActivity check = requests(owner);
        RecyclerView rows = check.findViewById(R.id.recyclerView);
        // The owner's review row names the circle in 《》.
        assertTrue(shown(rows).contains("请求加入 《" + circle.circles_title + "》"));
        click(row(rows, 0).findViewById(R.id.agree));
        waitFor(() -> shown(rows).contains("已同意"));
        // Agreeing adds the applicant to the circle's members straight away, before the applicant
        // logs in.
        assertTrue(circle.members.contains(applicant.id));

        login(applicant.phone);
        View tab = circleTab();
        waitFor(() -> shown(tab.findViewById(R.id.my_nuanquan_recyclerview)).contains(circle.circles_title));
    }

    @Test
    public void aRefusedRequestDoesNotJoin() {
        Store.User owner = newUser();
        Store.User applicant = newUser();
        CirclePaths.Circle circle = newCircle(owner, "拒绝圈");
        CirclePaths.Apply apply = circles().apply(circle, applicant, "请通过");
        RecyclerView rows = requests(owner).findViewById(R.id.recyclerView);
        click(row(rows, 0).findViewById(R.id.refuse));
        waitFor(() -> shown(rows).contains("已拒绝"));
        // Refusing sets status 2 and leaves the owner as the circle's only member.
        assertEquals(2, apply.status);
        assertEquals(1, circle.members.size());

        login(applicant.phone);
        NuanQuanMyActivity mine = launch(NuanQuanMyActivity.class);
        // The applicant is in no circle, so their my-circles list shows its empty view.
        waitFor(() -> mine.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMemberQuitsFromTheCircleInfo() {
        Store.User me = newUser();
        CirclePaths.Circle circle = newCircle(newUser(), "退出圈");
        // Joined directly in the store, skipping the request flow.
        circle.members.add(me.id);
        login(me.phone);
        RecyclerView strip = circleTab().findViewById(R.id.my_nuanquan_recyclerview);
        // This circle is the user's only one, so it is row 0 of the strip.
        click(row(strip, 0));
        NuanQuanDetailActivity detail = follow(NuanQuanDetailActivity.class);
        // The arrow must be visible before the info row is clicked.
        waitFor(() -> detail.findViewById(R.id.right_arrow).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.quanziinfo_ll));

        NuanQuanInfoActivity info = follow(NuanQuanInfoActivity.class);
        TextView sure = info.findViewById(R.id.sure);
        waitFor(() -> "退出圈子".contentEquals(sure.getText()));
        // Two members: the owner and me.
        assertEquals("2", ((TextView) info.findViewById(R.id.user_count)).getText().toString());
        click(sure);
        waitFor(info::isFinishing);
        assertEquals("已退出暖圈", lastToast());
        assertFalse(circle.members.contains(me.id));
    }

    /** The owner's join requests, reached from the start through my circles' "验证". */
    private NuanQuanMyCheckActivity requests(Store.User owner) {
        login(owner.phone);
        View tab = circleTab();
        // The dot shows the pending request has loaded before the test moves into my circles.
        waitFor(() -> tab.findViewById(R.id.red_point).getVisibility() == View.VISIBLE);
        click(tab.findViewById(R.id.all_nuanquan_rl));
        click(follow(NuanQuanMyActivity.class).findViewById(R.id.option));
        NuanQuanMyCheckActivity check = follow(NuanQuanMyCheckActivity.class);
        waitFor(() -> shown(check.findViewById(R.id.recyclerView)).contains("请通过"));
        return check;
    }
}
