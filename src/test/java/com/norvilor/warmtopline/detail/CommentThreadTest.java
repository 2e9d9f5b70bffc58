/*
 * Tests a comment's thread popup on article 1: its replies, liking the top comment there,
 * replying, and liking a comment twice straight from the list. Comment rows are located by comment
 * id through position, not by index. Like counts are read from the server through star.
 */
package com.norvilor.warmtopline.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCommentPublicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A comment's thread in TouTiaoCommentPopup, replying, and comment likes. */
public class CommentThreadTest extends DetailCase {

    @Test
    public void threadShowsTheRepliesAndTakesOne() {
        login("13911000005");
        // The server's like count is read before the screen opens, so that the popup's praise_text
        // can be expected to show one more after the like.
        int stars = star("1");
        TouTiaoPublicDetailActivity detail = openDetail("1");
        RecyclerView comments = detail.findViewById(R.id.commentrecyclerView);
        waitFor(() -> rows(comments) > 0);
        // The row of comment 1 is found by its id. Its time_commentnum opens the thread, which is
        // taken as the latest dialog.
        row(comments, position(comments, 1)).findViewById(R.id.time_commentnum).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView replies = popup.findViewById(R.id.recyclerView);
        waitFor(() -> rows(replies) > 0);
        int before = rows(replies);
        assertEquals("改造后室内温度明显提高了", ((TextView) popup.findViewById(R.id.content)).getText().toString());
        popup.findViewById(R.id.praise_iamge).performClick();
        waitFor(() -> ("" + (stars + 1)).equals(((TextView) popup.findViewById(R.id.praise_text)).getText().toString()));

        popup.findViewById(R.id.write_text).performClick();
        // The reply goes through the detail activity's comment dialog. It lands at index before,
        // and its text starts with "同感  @" followed by the commented author's name.
        ArticleDetailTest.send(detail, "同感");
        waitFor(() -> rows(replies) == before + 1);
        String reply = ((TouTiaoCommentPublicBean) ((BaseQuickAdapter<?, ?>) replies.getAdapter()).getData().get(before)).getComment_content();
        assertTrue(reply, reply.startsWith("同感  @暖通技术圈"));
    }

    @Test
    public void likingACommentTwiceReturnsToItsCount() {
        login("13911000006");
        int first = star("3");
        TouTiaoPublicDetailActivity detail = openDetail("1");
        RecyclerView comments = detail.findViewById(R.id.commentrecyclerView);
        waitFor(() -> rows(comments) > 0);
        // Comment 3 must be on article 1, or position throws. The like and the unlike each look
        // the row up again by id.
        row(comments, position(comments, 3)).findViewById(R.id.praise_iamge).performClick();
        waitFor(() -> "点赞成功".equals(lastToast()));
        assertEquals(first + 1, star("3"));
        row(comments, position(comments, 3)).findViewById(R.id.praise_iamge).performClick();
        waitFor(() -> "取消点赞成功".equals(lastToast()));
        assertEquals(first, star("3"));
    }

    private static int star(String commentId) {
        // The like count comes from comment detail's top_comment for the given id.
        return api().getCommentDetail(bearer(), commentId, uuid()).blockingFirst().data.getTop_comment().getStar();
    }

    private static int position(RecyclerView comments, int commentId) {
        @SuppressWarnings("unchecked")
        List<TouTiaoCommentPublicBean> data = ((BaseQuickAdapter<TouTiaoCommentPublicBean, ?>) comments.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Rows are matched by comparing ids numerically. The index returned is the index in
            // the adapter's data, which row then uses.
            if (data.get(i).getId() == commentId) {
                return i;
            }
        }
        // A missing id fails the test with the id named, instead of clicking a wrong row.
        throw new AssertionError("no comment " + commentId);
    }
}
