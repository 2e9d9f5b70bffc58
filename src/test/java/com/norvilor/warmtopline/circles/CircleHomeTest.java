/*
 * Checks the circles tab of the main screen and browsing through circles. The first test seeds a
 * circle owned by the user with a pending join request, then checks the tab's posts, its strip of
 * the user's circles, the request dot and paging. The second checks the prompt shown when a user
 * with no circle tries to post. The third searches circles by name and by category and opens one.
 * Expected titles are read from circles() or are names the seeded circle data is expected to hold.
 */
package com.norvilor.warmtopline.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanAddActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanListActivity;
import com.norvilor.warmtopline.businessdistrict.pop.ShangQuanSendTieTipPopup;
import com.norvilor.warmtopline.standin.CirclePaths;
import com.norvilor.warmtopline.standin.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The circles tab, and browsing circles. */
public class CircleHomeTest extends CirclesTest {

    @Test
    public void circleTabShowsPostsPagedMyCirclesAndTheRequestDot() {
        Store.User me = newUser();
        CirclePaths.Circle mine = newCircle(me, "首页圈");
        // A pending request to the user's own circle is what should light the red dot checked
        // below.
        circles().apply(mine, newUser(), "想加入");
        login(me.phone);

        View tab = circleTab();
        RecyclerView posts = tab.findViewById(R.id.recyclerView);
        assertTrue(shown(posts).contains(circles().posts(0).get(0).post_title));
        assertTrue(shown(tab.findViewById(R.id.my_nuanquan_recyclerview)).contains(mine.circles_title));
        RecyclerView strip = tab.findViewById(R.id.my_nuanquan_recyclerview);
        assertTrue(row(strip, 0).getWidth() < strip.getWidth() / 2); // rows wrap their content
        waitFor(() -> tab.findViewById(R.id.red_point).getVisibility() == View.VISIBLE);

        int total = circles().posts(0).size();
        ((SmartRefreshLayout) tab.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // After one load-more, the list should hold 20 posts, or all of them when posts(0) has
        // fewer than 20.
        waitFor(() -> posts.getAdapter().getItemCount() == Math.min(total, 20));
    }

    @Test
    public void postingWithoutACircleOffersToFindOne() {
        // No user is logged in and no circle is seeded, so the post button brings up the tip
        // popup. Its sure opens the screen for finding circles.
        View tab = circleTab();
        click(tab.findViewById(R.id.message));
        ShangQuanSendTieTipPopup tip = popup(ShangQuanSendTieTipPopup.class);
        assertNotNull(tip);
        click(tip.findViewById(R.id.sure));
        assertNotNull(follow(NuanQuanAddActivity.class));
    }

    @Test
    public void browseCirclesByCategoryAndSearch() {
        login(newUser().phone);
        click(circleTab().findViewById(R.id.image_nuanquan_add));
        NuanQuanAddActivity add = follow(NuanQuanAddActivity.class);
        RecyclerView groups = add.findViewById(R.id.recyclerView);
        waitFor(() -> shown(groups).contains("热泵选型圈"));

        EditText search = add.findViewById(R.id.search);
        search.setText("地暖");
        // The search runs on the editor's search action; setting the text alone does not trigger
        // it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shown(groups).contains("地暖安装圈"));
        assertFalse(shown(groups).contains("热泵选型圈"));

        // Row 0 is the category holding the match. Its list is expected to be titled 安装施工 and to
        // hold only that category's circles.
        click(row(groups, 0).findViewById(R.id.relativeLayout));
        NuanQuanListActivity list = follow(NuanQuanListActivity.class);
        assertEquals("安装施工", ((TextView) list.findViewById(R.id.title)).getText().toString());
        RecyclerView circlesShown = list.findViewById(R.id.recyclerView);
        waitFor(() -> shown(circlesShown).contains("中央空调安装圈"));
        assertFalse(shown(circlesShown).contains("热泵选型圈"));

        click(row(circlesShown, 0));
        Intent detail = nextStarted();
        assertEquals(NuanQuanDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is only checked as the started intent, not launched, with the circle
        // id passed as a string extra.
        assertEquals("2", detail.getStringExtra(NuanQuanDetailActivity.circle_id));
    }
}
