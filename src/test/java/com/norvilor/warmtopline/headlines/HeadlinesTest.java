/*
 * Starts MainActivity and exercises the headline area: the channel tabs and the fragment each
 * holds, the article, video, shop and follow feeds, paging, the channel editor and search. start
 * waits until the tabs arrive, channel selects a tab and idles the main looper so the pager's
 * fragment has a view, and rows, row and text read RecyclerView contents. Expected counts, titles
 * and ids come from the seeded data. Results of one screen reach the next through started intents,
 * read with nextStarted.
 */
package com.norvilor.warmtopline.headlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.norvilor.warmtopline.AppTest;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.adapter.PublicPagerAdapter;
import com.norvilor.warmtopline.bean.TouTiaoSearchUserBean;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.NuanTongTabChannelActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.NuanTongTouTiaoSearchActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.NuanTongTouTiaoSearchResultActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.nuantongtab.ItemDragHelperCallBack;
import com.norvilor.warmtopline.businessdistrict.adapter.BasePagerAdapter;
import com.norvilor.warmtopline.businessdistrict.fragment.NuanTongPublicFragment;
import com.norvilor.warmtopline.businessdistrict.fragment.NuanTongShoppingFragment;
import com.norvilor.warmtopline.businessdistrict.fragment.NuanTongVideoFragment;
import com.norvilor.warmtopline.businessdistrict.fragment.NuanTongguanzhuFragment;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The headlines from the app's start against the stand-in: channel tabs, the four channel
 * feeds, the channel editor and search; then paging and the editor's empty-selection check.
 */
public class HeadlinesTest extends AppTest {
    /**
     * Set by start; any test that calls channel or reads tabs must call start first.
     */
    private MainActivity main;
    private TabLayout tabs;

    private void start() {
        main = launch(MainActivity.class);
        tabs = main.findViewById(R.id.headline_tabs);
        // The tabs come from a channel request, so the count stays zero until its response is
        // handled.
        waitFor(() -> tabs.getTabCount() > 0);
    }

    /** Selects the channel's tab; its fragment's view. */
    private View channel(int index) {
        // getTabAt returns null for an index past the tab count, so the index must be below the
        // loaded count.
        tabs.getTabAt(index).select();
        // Idling the main looper lets the tab change reach the ViewPager and create the fragment's
        // view; without it getView could still be null.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.headline_pager);
        // The fragment is read at the same index as the tab, which relies on tab order and pager
        // order matching.
        return ((BasePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Lays the list out; its row at this position. */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Laying out first lets findViewHolderForAdapterPosition return a holder; before a layout
        // pass it returns null.
        layout(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    private void assertOpensArticle(String contentId) {
        // Consumes the next started intent, so it must follow the click that starts the detail
        // screen.
        Intent detail = nextStarted();
        assertEquals(TouTiaoPublicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(contentId, detail.getStringExtra(TouTiaoPublicDetailActivity.content_id));
    }

    @Test
    public void channelTabsTakeTheirFragmentFromTheChannelType() {
        start();
        // Tab order and names follow the seeded channel list, and the fragment kind follows each
        // channel's type, so three different names all map to NuanTongPublicFragment.
        String[] names = {"行业资讯", "关注", "技术交流", "视频", "政策法规", "暖通商城"};
        Class<?>[] kinds = {NuanTongPublicFragment.class, NuanTongguanzhuFragment.class, NuanTongPublicFragment.class,
                NuanTongVideoFragment.class, NuanTongPublicFragment.class, NuanTongShoppingFragment.class};
        assertEquals(names.length, tabs.getTabCount());
        BasePagerAdapter pages = (BasePagerAdapter) ((ViewPager) main.findViewById(R.id.headline_pager)).getAdapter();
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            assertEquals(kinds[i], pages.getItem(i).getClass());
        }
        // The search button starts the search screen directly, checked by class name.
        main.findViewById(R.id.headline_search).performClick();
        assertEquals(NuanTongTouTiaoSearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void articleFeedListsTheChannelNewestFirstAndOpensAnArticle() {
        start();
        RecyclerView feed = channel(0).findViewById(R.id.nuantongheadline_rv);
        // The first page holds ten articles, newest first, so row 0 is article 1.
        waitFor(() -> rows(feed) == 10);
        assertEquals("北方清洁取暖改造进入收官阶段", text(row(feed, 0), R.id.content));
        row(feed, 0).performClick();
        assertOpensArticle("1");
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAtTheLastPage() {
        start();
        View page = channel(0);
        RecyclerView feed = page.findViewById(R.id.nuantongheadline_rv);
        SmartRefreshLayout refresh = page.findViewById(R.id.smartRefreshLayout);
        waitFor(() -> rows(feed) == 10);
        // The second page brings two more, 10 + 2 = 12, a short page that marks the last one.
        refresh.autoLoadMore();
        waitFor(() -> rows(feed) == 12);
        // A third load-more is issued and then a refresh at once; the refresh resets the list to
        // the first page's ten rows.
        refresh.autoLoadMore();
        refresh.autoRefresh();
        waitFor(() -> rows(feed) == 10);
        // Log lines under the tag gu record the requests; none may ask content/index for page 3,
        // which shows load more stopped after the short second page.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("gu")) {
            assertFalse(log.msg, log.msg.contains("content/index") && log.msg.contains("page=3"));
        }
    }

    @Test
    public void videoFeedSetsUpAnInlinePlayerPerVideo() {
        start();
        // Index 3 is the video channel in the tab order checked above.
        RecyclerView videos = channel(3).findViewById(R.id.recyclerView);
        waitFor(() -> rows(videos) == 4);
        JZVideoPlayerStandard player = row(videos, 0).findViewById(R.id.videoplayer);
        // Each row's player gets its video's URL and title when the row is bound.
        assertEquals("https://video.example/v/17.mp4", player.getCurrentUrl());
        assertEquals("三分钟看懂多联机安装", player.titleTextView.getText().toString());
        row(videos, 0).performClick();
        assertOpensArticle("17");
    }

    @Test
    public void shopChannelLoadsItsPageAndRoutesItsLinks() {
        start();
        // Index 5 is the shop channel; its WebView loads the shop page once the fragment starts.
        WebView web = channel(5).findViewById(R.id.webView);
        waitFor(() -> "https://shop.example/h5/index".equals(shadowOf(web).getLastLoadedUrl()));
        // The in-app link is intercepted, true meaning the WebView does not load it, and its
        // content_id value becomes the detail screen's id.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nqtt://newsDetail?content_id=9&from=shop"));
        assertOpensArticle("9");
    }

    @Test
    public void followChannelRecommendsAuthorsUntilOneIsFollowedThenShowsTheirPosts() {
        login("13700000029");
        start();
        View page = channel(1);
        RecyclerView recommended = page.findViewById(R.id.no_recyclerView);
        // A user who follows nobody sees the recommendation view, filled with author rows.
        waitFor(() -> rows(recommended) > 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_guanzhu_view).getVisibility());
        assertEquals("暖通头条", text(row(recommended, 0), R.id.name));
        // Follows the first recommended author; the toast confirms the request succeeded.
        row(recommended, 0).findViewById(R.id.is_guanzhu).performClick();
        waitFor(() -> "关注成功".equals(lastToast()));

        ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        RecyclerView posts = page.findViewById(R.id.has_recyclerView);
        // The followed author's posts make nine rows.
        waitFor(() -> rows(posts) == 9);
        assertEquals(View.VISIBLE, page.findViewById(R.id.has_guanzhu_view).getVisibility());
        assertEquals("暖通头条", text(row(page.findViewById(R.id.myguanzhu_recyclerView), 0), R.id.text));
        RecyclerView strip = page.findViewById(R.id.myguanzhu_recyclerView);
        // Each item of the horizontal strip of followed authors must be narrower than half the
        // strip, which fails if the item layout fills its parent's width.
        assertTrue(row(strip, 0).getWidth() < strip.getWidth() / 2); // rows wrap their content
        row(posts, 0).performClick();
        assertOpensArticle("1");
    }

    @Test
    public void channelEditorSavesMyChannelsInTheirOrderAndTheTabsReload() {
        login("13700000030");
        start();
        main.findViewById(R.id.headline_channel).performClick();
        // The editor is started for a result, so its result can be handed back to main below.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        NuanTongTabChannelActivity editor = launch(NuanTongTabChannelActivity.class, started.intent);
        RecyclerView grid = editor.findViewById(R.id.recyclerView);
        // Eight rows: the 我的频道 header, the six current channels, and the 其他频道 header at row 7 with
        // nothing under it yet.
        waitFor(() -> rows(grid) == 8);
        assertEquals("我的频道", text(row(grid, 0), R.id.title));

        // Moving the holder at 2 onto 1 swaps 行业资讯 and 关注, so the saved order starts with 关注 and
        // 视频 moves from row 5 to row 4.
        new ItemDragHelperCallBack(editor).onMove(grid, holder(grid, 2), holder(grid, 1));
        assertEquals("视频", text(row(grid, 4), R.id.label));
        // Clicking a chosen channel moves it below the 其他频道 header, which then sits at row 6: one
        // header plus five remaining channels.
        row(grid, 4).performClick();
        assertEquals("其他频道", text(row(grid, 6), R.id.title));
        editor.findViewById(R.id.sure).performClick();
        waitFor(editor::isFinishing);
        // The editor finishes with result code 101 on save.
        assertEquals(101, shadowOf(editor).getResultCode());

        // Hands the editor's result to main by hand; receiving 101 is what makes main reload its
        // tabs.
        shadowOf(main).receiveResult(started.intent, 101, null);
        // Five tabs remain after 视频 was removed, in the edited order: 关注, 行业资讯, 技术交流, 政策法规, 暖通商城.
        waitFor(() -> tabs.getTabCount() == 5);
        assertEquals("关注", tabs.getTabAt(0).getText().toString());
        assertEquals("行业资讯", tabs.getTabAt(1).getText().toString());
        assertEquals("政策法规", tabs.getTabAt(3).getText().toString());
    }

    /** The channel editor opened after logging in with this phone, its grid loaded. */
    private NuanTongTabChannelActivity channelEditor(String phone) {
        login(phone);
        NuanTongTabChannelActivity editor = launch(NuanTongTabChannelActivity.class);
        // Launched directly rather than from main, so only its own result code can be checked.
        waitFor(() -> rows(editor.findViewById(R.id.recyclerView)) == 8);
        return editor;
    }

    @Test
    public void channelEditorSavesTheShownChannelsUnedited() {
        // Saving without any edit still finishes the editor with result 101.
        NuanTongTabChannelActivity editor = channelEditor("13700000033");
        editor.findViewById(R.id.sure).performClick();
        waitFor(editor::isFinishing);
        assertEquals(101, shadowOf(editor).getResultCode());
    }

    @Test
    public void channelEditorRefusesToSaveWithNoChannelChosen() {
        NuanTongTabChannelActivity editor = channelEditor("13700000031");
        RecyclerView grid = editor.findViewById(R.id.recyclerView);
        // Row 1 is always the first chosen channel; clicking it six times moves all six below the
        // header, which then rises to row 1.
        for (int i = 0; i < 6; i++) {
            row(grid, 1).performClick();
        }
        assertEquals("其他频道", text(row(grid, 1), R.id.title));
        editor.findViewById(R.id.sure).performClick();
        // With nothing chosen the sure button shows a toast and the editor stays open.
        waitFor(() -> "请选择频道!".equals(lastToast()));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void searchListsMatchingTitlesPerTabAndUsersToFollow() {
        login("13700000032");
        start();
        main.findViewById(R.id.headline_search).performClick();
        // The search screen is launched from the intent main started, and its button in turn
        // starts the result screen for the keyword.
        NuanTongTouTiaoSearchActivity search = launch(NuanTongTouTiaoSearchActivity.class, nextStarted());
        ((EditText) search.findViewById(R.id.editText_search)).setText("暖通");
        search.findViewById(R.id.search).performClick();
        NuanTongTouTiaoSearchResultActivity result = launch(NuanTongTouTiaoSearchResultActivity.class, nextStarted());
        // Idling lets the result pager create its fragments before their views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("用户", ((TabLayout) result.findViewById(R.id.tabLayout)).getTabAt(3).getText().toString());
        PublicPagerAdapter pages = (PublicPagerAdapter) ((ViewPager) result.findViewById(R.id.viewPager)).getAdapter();
        // Tabs 0 to 2 hold article lists and tab 3 users, all using the same RecyclerView id.
        RecyclerView[] lists = new RecyclerView[4];
        for (int i = 0; i < 4; i++) {
            lists[i] = pages.getItem(i).getView().findViewById(R.id.nuantongheadline_rv);
        }
        // The user count is only bounded below, so it is captured to check the refresh keeps it
        // unchanged.
        waitFor(() -> rows(lists[0]) == 1 && rows(lists[1]) == 1 && rows(lists[3]) >= 3);
        int users = rows(lists[3]);
        // Tab 2 has no match for this keyword.
        assertEquals(0, rows(lists[2]));
        assertEquals("暖通行业展会将于下月在京举办", text(row(lists[0], 0), R.id.content));
        assertEquals("暖通技术圈", text(row(lists[3], 1), R.id.name));

        // Follows the second user; after a refresh the list keeps its size and only that row's
        // is_attention flag turns true.
        row(lists[3], 1).findViewById(R.id.is_guanzhu).performClick();
        waitFor(() -> "关注成功".equals(lastToast()));
        ((SmartRefreshLayout) pages.getItem(3).getView().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitFor(() -> rows(lists[3]) == users);
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) lists[3].getAdapter();
        assertTrue(((TouTiaoSearchUserBean.DataBean) found.getItem(1)).isIs_attention());
        assertFalse(((TouTiaoSearchUserBean.DataBean) found.getItem(0)).isIs_attention());
    }
}
