/*
 * Covers an author's page as reached from an article's avatar: the header text, three pager tabs
 * of lists, following the author and sending a friend request. It also covers searching one
 * author's posts by keyword and switching the result type. Tab lists come from DetailCase.tabList,
 * which returns null until the pager has built that tab's fragment view; this is why the waits lay
 * the page out and poll.
 */
package com.norvilor.warmtopline.detail;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoZhuArticleSearchActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoZhuDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** An author's page from an article (header, tabs, follow), and searching the author's posts. */
public class AuthorTest extends DetailCase {

    @Test
    public void avatarOpensTheAuthorPageWithTabsAndFollow() {
        login("13911000008");
        TouTiaoPublicDetailActivity detail = openDetail("2");
        // The avatar click only records an intent, and the author page is launched from it.
        detail.findViewById(R.id.avatar).performClick();
        TouTiaoZhuDetailActivity page = launch(TouTiaoZhuDetailActivity.class, nextStarted());
        waitFor(() -> text(page, R.id.name).length() > 0);
        assertEquals("恒温科技", text(page, R.id.name));
        assertEquals("认证：企业认证", text(page, R.id.type));

        ViewPager pager = page.findViewById(R.id.viewPager);
        // Pager pages are created during layout, so each poll lays the page out. Tabs 0 and 1 must
        // show three rows each, while tab 2 only has to exist, and it is then asserted to be
        // empty.
        waitFor(() -> {
            layout(page);
            return rows(tabList(pager, 0)) == 3 && rows(tabList(pager, 1)) == 3 && tabList(pager, 2) != null;
        });
        assertEquals(0, rows(tabList(pager, 2)));
        row(tabList(pager, 0), 0).performClick();
        assertEquals("2", nextStarted().getStringExtra(TouTiaoPublicDetailActivity.content_id));

        // After the follow click, the follow list holds a single author with id 3.
        page.findViewById(R.id.is_attention).performClick();
        waitFor(() -> api().getAttentionIndex(bearer(), uuid(), 1).blockingFirst().data.getList().size() == 1);
        assertEquals(3, api().getAttentionIndex(bearer(), uuid(), 1).blockingFirst().data.getList().get(0).getId());

        // The friend request popup is the latest dialog shown. Its info text is filled and sure is
        // clicked, and success shows as the toast "好友申请已发送".
        page.findViewById(R.id.friend_image).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.info)).setText("看了您的文章，想交流一下");
        popup.findViewById(R.id.sure).performClick();
        waitFor(() -> "好友申请已发送".equals(lastToast()));
    }

    @Test
    public void authorPageRecreatedShowsItsTabsAgain() {
        Intent intent = intent(TouTiaoZhuDetailActivity.class);
        intent.putExtra(TouTiaoZhuDetailActivity.user_id, "3");
        // The page is recreated straight after launch, and both list tabs must fill to three rows
        // again.
        TouTiaoZhuDetailActivity page = recreate(launch(TouTiaoZhuDetailActivity.class, intent));
        ViewPager pager = page.findViewById(R.id.viewPager);
        waitFor(() -> {
            layout(page);
            return rows(tabList(pager, 0)) == 3 && rows(tabList(pager, 1)) == 3;
        });
    }

    @Test
    public void searchFindsTheAuthorsPostsByTitleAndType() {
        Intent intent = intent(TouTiaoZhuDetailActivity.class);
        intent.putExtra(TouTiaoZhuDetailActivity.user_id, "1");
        launch(TouTiaoZhuDetailActivity.class, intent).findViewById(R.id.search).performClick();
        TouTiaoZhuArticleSearchActivity search = launch(TouTiaoZhuArticleSearchActivity.class, nextStarted());
        EditText word = search.findViewById(R.id.editText_search);
        word.setText("取暖");
        // The search is triggered by the keyboard's search action rather than a button, and "取暖"
        // must give two results.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.has_recyclerView);
        waitFor(() -> rows(results) == 2);
        row(results, 0).performClick();
        assertEquals("1", nextStarted().getStringExtra(TouTiaoPublicDetailActivity.content_id));
        // In the first result, the row opens article 1 and the avatar inside it opens author 1.
        row(results, 0).findViewById(R.id.circleImageView).performClick();
        assertEquals("1", nextStarted().getStringExtra(TouTiaoZhuDetailActivity.user_id));
        // Switching to video waits until the latest dialog is no longer showing. The list then has
        // no rows and video_tip is visible.
        search.findViewById(R.id.video).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, rows(results));
        assertEquals(View.VISIBLE, search.findViewById(R.id.video_tip).getVisibility());
    }

}
