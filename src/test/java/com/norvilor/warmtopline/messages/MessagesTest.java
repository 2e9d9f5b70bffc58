/*
 * Covers the message lists against the server's per-user read state. These are the notification
 * list opened from the main screen, its fragment paging with load-more and refresh, the BBM shop
 * messages with their detail page, and the message-centre detail reached through UrlRoutingUtil.
 * newUser always gives a user with no read marks, so unread counts start at the full 12 notices.
 * Tapping a row must route to its link and clear its red dot, both in the list and in the store.
 */
package com.norvilor.warmtopline.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.AppTest;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.ShangQuanMessageActivity;
import com.norvilor.warmtopline.businessdistrict.activity.ShangQuanMessageDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.fragment.MessageBBMFragment;
import com.norvilor.warmtopline.businessdistrict.fragment.MessageShangQuanFragment;
import com.norvilor.warmtopline.standin.MessagePaths;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.ui.activity.centremodel.MessageInfoActivity;
import com.norvilor.warmtopline.utils.UrlRoutingUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Messages: the notification list (from the start; the fragment's pages and per-user read state), the BBM
 * messages and their detail, the message-centre detail.
 */
public class MessagesTest extends AppTest {

    /** A user the stand-in has never seen, logged in: every notice to all users is unread for them. */
    private Store.User newUser() {
        // Holds the store's lock through the search and the login, so a phone found unused cannot
        // be taken by another thread before login claims it.
        synchronized (server.store()) {
            // Tries 137 followed by n padded to eight digits, starting at the user count, until a
            // phone is unused; with 5 users the first try is 13700000005.
            for (int n = server.store().users().size(); ; n++) {
                String phone = String.format("137%08d", n);
                if (server.store().userByPhone(phone) == null) {
                    return login(phone);
                }
            }
        }
    }

    private int unread(Store.User user) {
        synchronized (server.store()) {
            // Reads under the same lock as newUser so the count matches a settled store.
            return MessagePaths.state(server.store()).unread(user);
        }
    }

    private static boolean unreadDot(RecyclerView list, int position) {
        // A row counts as unread exactly when its red_point view is visible.
        return row(list, position).findViewById(R.id.red_point).getVisibility() == View.VISIBLE;
    }

    /** The fragment shown in an activity of its own (the app shows the same list in ShangQuanMessageActivity); its view. */
    private static View host(Fragment fragment) {
        // A bare FragmentActivity hosts the fragment; commitNow attaches it synchronously, so
        // getView is ready on return.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void messagesFromTheStartRouteATappedMessageAndMarkItRead() {
        Store.User me = newUser();
        // The main screen's message button only starts an intent; the list activity is then
        // launched from that intent by hand.
        launch(MainActivity.class).findViewById(R.id.main_message).performClick();
        RecyclerView list = launch(ShangQuanMessageActivity.class, nextStarted()).findViewById(R.id.recyclerView);
        // The first page holds 10 of the 12 notices.
        waitFor(() -> rows(list) == 10);
        assertEquals("暖通头条", text(row(list, 0), R.id.title));
        assertEquals("2024暖通行业十大新闻", text(row(list, 0), R.id.center_text));
        assertEquals("年终盘点", text(row(list, 0), R.id.right_text));
        assertTrue(unreadDot(list, 0));

        row(list, 0).performClick();
        Intent routed = nextStarted();
        assertEquals(MessageInfoActivity.class.getName(), routed.getComponent().getClassName());
        // The first notice's link routes to the message centre with id 12.
        assertEquals("12", routed.getStringExtra("id"));
        waitFor(() -> !unreadDot(list, 0));
        // One read leaves 11 of the 12 notices unread on the server.
        assertEquals(11, unread(me));

        // A newly launched list must show the read state from the server: row 0 read, row 1 still
        // unread.
        RecyclerView again = launch(ShangQuanMessageActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> rows(again) == 10);
        assertTrue(!unreadDot(again, 0) && unreadDot(again, 1));
    }

    @Test
    public void noticesFromTheStartPageAndKeepReadStatePerUser() {
        Store.User first = newUser();
        // fromMore opens the notices page, and the list is the view of its
        // MessageShangQuanFragment.
        View page = fromMore("通知消息").getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageShangQuanFragment).findFirst().get().getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = page.findViewById(R.id.smartRefreshLayout);
        waitFor(() -> rows(list) == 10);
        row(list, 2).performClick();
        // Row 2's link opens news content 3.
        assertEquals("3", nextStarted().getStringExtra(TouTiaoPublicDetailActivity.content_id));
        waitFor(() -> !unreadDot(list, 2));

        // The first load-more brings the list to all 12. The second finds nothing more, and the
        // refresh then returns to the first 10 rows with row 2 still read.
        refresh.autoLoadMore();
        waitFor(() -> rows(list) == 12);
        refresh.autoLoadMore();
        refresh.autoRefresh();
        waitFor(() -> rows(list) == 10);
        assertTrue(!unreadDot(list, 2) && unreadDot(list, 1));
        assertEquals(11, unread(first));

        // A second new user must still see row 2 unread, so read marks belong to the user, not to
        // the notice.
        Store.User second = newUser();
        RecyclerView theirs = host(new MessageShangQuanFragment()).findViewById(R.id.recyclerView);
        waitFor(() -> rows(theirs) == 10);
        assertTrue(unreadDot(theirs, 2));
        assertEquals(12, unread(second));
    }

    @Test
    public void bbmMessagesFromTheStartOpenTheirDetailWhichRoutesItsLink() {
        newUser();
        MainActivity main = launch(MainActivity.class);
        // BBM messages show inside MainActivity as a fragment rather than in an activity of their
        // own.
        click(main.findViewById(R.id.main_bbm_message));
        Fragment shown = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageBBMFragment).findFirst().get();
        RecyclerView list = shown.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 3);
        assertEquals("店铺公告", text(row(list, 0), R.id.title));
        assertEquals("空气源热泵整机年终特惠", text(row(list, 1), R.id.center_text));
        // Row 1, which has a link, shows its rignt_image.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.rignt_image).getVisibility());

        row(list, 1).performClick();
        Activity detail = launch(ShangQuanMessageDetailActivity.class, nextStarted());
        assertEquals("通知详情", text(detail, R.id.title));
        assertEquals("限时促销", text(detail, R.id.message_title));
        assertEquals("2024-12-22 09:00:00", text(detail, R.id.time));
        WebView web = detail.findViewById(R.id.webView);
        // The body is loaded through loadDataWithBaseURL, so the check reads that call's data
        // rather than a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("立减800元"));
        // The detail's link must route to exhibition show 2.
        click(detail.findViewById(R.id.detail));
        Intent routed = nextStarted();
        assertEquals(NuanTongZhanDetailActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("2", routed.getStringExtra(NuanTongZhanDetailActivity.show_id));
    }

    @Test
    public void messageCentreDetailShowsItsNoticeAndRoutesItsLinks() {
        newUser();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The constructor routes by itself; detail_id=2 starts MessageInfoActivity, which is then
        // launched from that intent.
        new UrlRoutingUtil(from, "nqtt://messagecenter?detail_id=2");
        MessageInfoActivity info = launch(MessageInfoActivity.class, nextStarted());
        waitFor(() -> text(info, R.id.msg_title_text).equals("行业资讯"));
        assertEquals("暖通头条", text(info, R.id.from_text));
        assertEquals("2024-11-05 10:30:00", text(info, R.id.time_text));
        WebView web = info.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("北方清洁取暖改造进入收官阶段"));
        // Links inside the page go through shouldOverrideUrlLoading, which must claim the nqtt
        // link and start the news detail for content 2.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nqtt://newsDetail?content_id=2&t=0"));
        assertEquals("2", nextStarted().getStringExtra(TouTiaoPublicDetailActivity.content_id));
        // go_to_text routes to the notice's own content, id 1.
        click(info.findViewById(R.id.go_to_text));
        assertEquals("1", nextStarted().getStringExtra(TouTiaoPublicDetailActivity.content_id));
        info.findViewById(R.id.bbm_toolbar_back).performClick();
        assertTrue(info.isFinishing());
    }
}
