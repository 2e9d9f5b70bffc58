/*
 * Exercises TouTiaoPublicDetailActivity both on screen and through the app's API client: opening
 * it from the feed, the video layout, the reading reward, like toggling, collect/follow/share,
 * posting a comment and commenting while logged out. Server state is set up and read back with
 * api() calls that carry bearer() and uuid() of the logged-in user. Every detail opened through
 * openDetail or detail is paused by DetailCase's @After, so its timer cannot reach the next test.
 * The static send is shared with CommentThreadTest.
 */
package com.norvilor.warmtopline.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobHomeDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoLoginActivity;

import org.junit.Test;

/** Reading an article or video, the reading reward, like/collect/share and commenting. */
public class ArticleDetailTest extends DetailCase {

    @Test
    public void feedItemOpensTheArticleWithCommentsAndRelatedItems() {
        MainActivity main = launch(MainActivity.class);
        // The feed loads asynchronously, and each poll lays the screen out at 480×800 so the list
        // actually creates its rows.
        waitFor(() -> {
            layout(main);
            return rows(main.findViewById(R.id.nuantongheadline_rv)) > 0;
        });
        row(main.findViewById(R.id.nuantongheadline_rv), 0).performClick();
        // The click only records a started intent, which the test checks and then uses itself to
        // build the detail screen.
        Intent started = nextStarted();
        assertEquals(TouTiaoPublicDetailActivity.class.getName(), started.getComponent().getClassName());

        TouTiaoPublicDetailActivity detail = detail(started);
        String id = started.getStringExtra(TouTiaoPublicDetailActivity.content_id);
        assertEquals(article(id).getTop_title(), text(detail, R.id.top_title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.webView_ll).getVisibility());
        // The expected comment count is fetched from the API for the same id, and the list must
        // reach exactly that count. The test also requires the count to be above zero, so an empty
        // match cannot pass.
        int comments = api().getCommentIndex(bearer(), id, uuid()).blockingFirst().data.size();
        waitFor(() -> rows(detail.findViewById(R.id.commentrecyclerView)) == comments);
        assertTrue(comments > 0);
        assertTrue(rows(detail.findViewById(R.id.rand_articles_recyclerView)) > 0);
        row(detail.findViewById(R.id.job_recyclerView), 0).performClick(); // seeded with_type 2: a job
        assertEquals("1", nextStarted().getStringExtra(JobHomeDetailActivity.id));
    }

    @Test
    public void videoItemShowsThePlayer() {
        // For this item, the player container is visible and the web view container is gone.
        TouTiaoPublicDetailActivity detail = openDetail("17");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.videoplayer_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.webView_ll).getVisibility());
    }

    @Test
    public void readingRingRunsOutAndEarnsThePointsOnce() {
        Store.User me = login("13911000001");
        // A read is reported for item 5 before the screen opens. The test then expects exactly 10
        // points, the ring hidden, the toast "阅读完成，获得10积分" and a last_time of 0 from
        // content/detail.
        api().postcontentread(bearer(), uuid(), "5", 29).blockingFirst();
        int before = me.integral;
        TouTiaoPublicDetailActivity detail = openDetail("5");
        waitFor(() -> me.integral == before + 10);
        waitFor(() -> detail.findViewById(R.id.time_RelativeLayout).getVisibility() == View.GONE);
        assertEquals("阅读完成，获得10积分", lastToast());
        assertEquals(0, api().getContentDetail(bearer(), uuid(), "", "5").blockingFirst().data.getLast_time());
    }

    @Test
    public void likingTwiceReturnsToTheFirstCount() {
        login("13911000002");
        // article() goes through content/detail, which counts a read each time, so only the star
        // count is compared here.
        int first = article("6").getStar();
        TouTiaoPublicDetailActivity detail = openDetail("6");
        // The like and the unlike are clicked on two different views, image_zan and zan_image.
        // Each waits for its own toast before reading the count again.
        detail.findViewById(R.id.image_zan).performClick();
        waitFor(() -> "点赞成功".equals(lastToast()));
        assertEquals(first + 1, article("6").getStar());
        detail.findViewById(R.id.zan_image).performClick();
        waitFor(() -> "取消点赞成功".equals(lastToast()));
        assertEquals(first, article("6").getStar());
    }

    @Test
    public void collectingFollowingAndSharingReachTheServer() {
        login("13911000003");
        int shares = article("7").getShare();
        TouTiaoPublicDetailActivity detail = openDetail("7");
        detail.findViewById(R.id.message_image).performClick();
        waitFor(() -> "收藏成功".equals(lastToast()));
        // The first page of collections must hold exactly one entry, and the first followed author
        // must have id 1.
        assertEquals(1, api().getContentCollectIndex(bearer(), uuid(), "", "", 1).blockingFirst().data.getList().getData().size());
        detail.findViewById(R.id.guanzhu_iamge).performClick();
        waitFor(() -> "关注成功".equals(lastToast()));
        assertEquals(1, api().getAttentionIndex(bearer(), uuid(), 1).blockingFirst().data.getList().get(0).getId());
        detail.findViewById(R.id.image_share).performClick();
        waitFor(() -> article("7").getShare() == shares + 1);
    }

    @Test
    public void commentIsSentAndListed() {
        login("13911000004");
        TouTiaoPublicDetailActivity detail = openDetail("8");
        detail.findViewById(R.id.write_text).performClick();
        // Item 8 is expected to start with no comments: afterwards the list shows exactly this
        // one, and the server reports a count of 1.
        send(detail, "新风系统确实值得推广");
        RecyclerView comments = detail.findViewById(R.id.commentrecyclerView);
        waitFor(() -> rows(comments) == 1);
        assertEquals("新风系统确实值得推广", ((TextView) row(comments, 0).findViewById(R.id.content)).getText().toString());
        assertEquals(1, article("8").getComment());
    }

    @Test
    public void commentingLoggedOutOpensLogin() {
        // logout blanks the stored token and uuid, so clicking write_text starts the login screen
        // and toasts "您还未登录!" instead of opening the dialog.
        logout();
        TouTiaoPublicDetailActivity detail = openDetail("9");
        detail.findViewById(R.id.write_text).performClick();
        assertEquals(NuanTongTouTiaoLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("您还未登录!", lastToast());
    }

    /** Types the text into the open CommentDialog and sends it. */
    static void send(androidx.fragment.app.FragmentActivity activity, String text) {
        // Idling the main looper commits the dialog fragment that the earlier write_text click
        // showed, so that the tag lookup finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) dialog.getDialog().findViewById(R.id.comment_edit)).setText(text);
        dialog.getDialog().findViewById(R.id.comment_send).performClick();
    }
}
