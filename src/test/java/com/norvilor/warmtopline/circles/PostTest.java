/*
 * Drives the circle screens as a freshly created, logged-in user and checks each action twice: on
 * the screens, and on the circle data that circles() returns, whose objects the tests read again
 * after acting. The four tests cover writing a post with pictures into a chosen circle; reading a
 * post with its read count, like, follow toggle, share and reading points; commenting and replying
 * through the thread popup; and recreating the post screen while its comment dialog is open.
 * openNewestPost opens the first row of the circles tab. send fills and submits the dialog
 * fragment tagged "comment", so the caller must click write_text first. image writes small PNG
 * files for the picker result.
 */
package com.norvilor.warmtopline.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanNewTieActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanTieDetailActivity;
import com.norvilor.warmtopline.businessdistrict.pop.ChooseNuanQuanPopup;
import com.norvilor.warmtopline.businessdistrict.pop.NuanQuanCommentPopup;
import com.norvilor.warmtopline.standin.CirclePaths;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.ImagesDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writing a post, reading one, its comments and replies. */
public class PostTest extends CirclesTest {

    @Test
    public void writeAPostWithImagesInAChosenCircle() throws IOException {
        // The circle belongs to a second new user, and me is only added to its members; the
        // chooser below is still expected to list it.
        Store.User me = newUser();
        CirclePaths.Circle circle = newCircle(newUser(), "发帖圈");
        circle.members.add(me.id);
        login(me.phone);
        click(circleTab().findViewById(R.id.message));
        NuanQuanNewTieActivity tie = follow(NuanQuanNewTieActivity.class);
        // Sending before a circle is chosen only toasts "交流圈未选择" and leaves the screen open, so
        // the same activity is used for the rest of the test.
        click(tie.findViewById(R.id.sure));
        assertEquals("交流圈未选择", lastToast());

        click(tie.findViewById(R.id.choose_nuanquan_ll));
        RecyclerView choices = popup(ChooseNuanQuanPopup.class).findViewById(R.id.recyclerView);
        // Chooser rows arrive asynchronously, so the test waits for the title before clicking row
        // 0; the assertion after the click confirms that row 0 was this circle.
        waitFor(() -> shown(choices).contains(circle.circles_title));
        click(row(choices, 0));
        assertEquals(circle.circles_title, ((TextView) tie.findViewById(R.id.choose_nuanquan_tv)).getText().toString());

        // Both permissions are granted before the first grid cell is clicked, and the intent that
        // this click starts for result is the one answered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        GridView grid = tie.findViewById(R.id.SendDynamic_gridView);
        grid.performItemClick(null, 0, 0);
        // The main looper is idled so that the activity started by the click is recorded before
        // the test reads it.
        shadowOf(tie.getMainLooper()).idle();
        // The three picked images travel in one ClipData: the first goes in through newRawUri with
        // an empty label and the others are appended. The ClipData is returned with RESULT_OK
        // against the exact intent the screen started.
        ClipData picked = ClipData.newRawUri("", image(tie, "a.png"));
        picked.addItem(new ClipData.Item(image(tie, "b.png")));
        picked.addItem(new ClipData.Item(image(tie, "c.png")));
        Intent pick = shadowOf(tie).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(tie).receiveResult(pick, Activity.RESULT_OK, result);
        // Three images give a count of 4, because the grid's adapter has one cell more than the
        // number of pictures.
        waitFor(() -> grid.getAdapter().getCount() == 4);

        // Position 1 is the second picture, so the preview title reads "2/3". Its option button
        // removes that picture (b.png), which brings the grid down to 3 cells: two images plus the
        // extra cell.
        grid.performItemClick(null, 1, 1);
        ImagesDetailsActivity preview = follow(ImagesDetailsActivity.class);
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        click(preview.findViewById(R.id.option));
        assertEquals(3, grid.getAdapter().getCount());

        ((EditText) tie.findViewById(R.id.post_title)).setText("新帖" + me.id);
        ((EditText) tie.findViewById(R.id.post_desc)).setText("两张现场照片");
        click(tie.findViewById(R.id.sure));
        // The screen finishing is the sign that the submit went through. The new circle's first
        // post is then read back with two covers, and the second ends in c.png because b.png was
        // removed.
        waitFor(tie::isFinishing);
        CirclePaths.Post post = circles().posts(circle.id).get(0);
        assertEquals("新帖" + me.id, post.post_title);
        assertEquals(2, post.post_cover.size());
        assertTrue(post.post_cover.get(1).endsWith("c.png"));

        // The circle id goes into the extra as a String, built by prefixing "".
        Intent open = new Intent(tie, NuanQuanDetailActivity.class).putExtra(NuanQuanDetailActivity.circle_id, "" + circle.id);
        RecyclerView posts = launch(NuanQuanDetailActivity.class, open).findViewById(R.id.recyclerView);
        waitFor(() -> shown(posts).contains("新帖" + me.id));
    }

    @Test
    public void readAPostLikeFollowShareAndEarnReadingPoints() {
        Store.User me = newUser();
        login(me.phone);
        // The post object is read again after each action, so the test relies on the screen's
        // requests updating this same object in place.
        CirclePaths.Post post = circles().posts(0).get(0);
        int reads = post.read;
        NuanQuanTieDetailActivity detail = openNewestPost();
        // Opening the screen counts exactly one read, and the label shows the new count followed
        // by "阅读+".
        assertEquals(reads + 1, post.read);
        assertEquals(post.read + "阅读+", ((TextView) detail.findViewById(R.id.read)).getText().toString());

        click(detail.findViewById(R.id.image_zan));
        waitFor(() -> post.stars.contains(me.id));
        ImageView follow = detail.findViewById(R.id.guanzhu_iamge);
        click(follow);
        // The follow state is read from the resource the drawable was created from. A second click
        // turns it back to image_guanzhu_no and toasts "已取消关注".
        waitFor(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.mipmap.image_guanzhu_detail_y);
        click(follow);
        waitFor(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.mipmap.image_guanzhu_no);
        assertEquals("已取消关注", lastToast());
        int shares = post.share;
        click(detail.findViewById(R.id.image_share));
        waitFor(() -> post.share == shares + 1);

        // Points are sampled only after the other actions. The test waits for a rise of exactly
        // READ_POINTS, after which me.id is in post.rewarded; the later tests preset that same set
        // before opening a post.
        int points = me.integral;
        waitFor(() -> me.integral == points + CirclePaths.READ_POINTS);
        assertTrue(post.rewarded.contains(me.id));
    }

    @Test
    public void commentOnAPostThenReplyToTheComment() {
        Store.User me = newUser();
        CirclePaths.Post post = circles().posts(0).get(0);
        post.rewarded.add(me.id); // read before: no reading countdown left running
        login(me.phone);
        NuanQuanTieDetailActivity detail = openNewestPost();
        click(detail.findViewById(R.id.write_text));
        send(detail, "说得好" + me.id);
        RecyclerView comments = detail.findViewById(R.id.commentrecyclerView);
        waitFor(() -> shown(comments).contains("说得好" + me.id));
        // The newest comment is the last one in circles().comments, and a pid of 0 marks it as a
        // top-level comment rather than a reply.
        CirclePaths.Comment comment = circles().comments.get(circles().comments.size() - 1);
        assertEquals(0, comment.pid);
        int shownComments = rows(comments);
        // Pausing and resuming stands in for visiting another screen and coming back. After the
        // reload request, the row count must be unchanged, so the reload must not append the same
        // comments twice.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail); // to another screen and back
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        waitForRequest();
        assertEquals(shownComments, rows(comments));

        // The reply's pid is checked against comment.id below, so row 0 of the list must be the
        // comment just sent.
        click(row(comments, 0).findViewById(R.id.time_commentnum));
        NuanQuanCommentPopup thread = popup(NuanQuanCommentPopup.class);
        // A like given inside the thread popup is checked on post.stars, not on the comment's own
        // stars.
        click(thread.findViewById(R.id.zan_image));
        waitFor(() -> post.stars.contains(me.id));
        click(thread.findViewById(R.id.write_text));
        // The reply dialog is found through the detail activity's fragment manager even though the
        // popup opened it. The listed reply carries "  @" and my nickname after its text.
        send(detail, "补充一句");
        RecyclerView replies = thread.findViewById(R.id.recyclerView);
        waitFor(() -> shown(replies).contains("补充一句  @" + me.nickname));
        assertEquals(comment.id, circles().comments.get(circles().comments.size() - 1).pid);

        // Liking the first reply row adds me to the stars of the newest comment, which is the
        // reply itself.
        click(row(replies, 0).findViewById(R.id.praise_iamge));
        waitFor(() -> circles().comments.get(circles().comments.size() - 1).stars.contains(me.id));
    }

    @Test
    public void commentBoxOpenWhenThePostIsRecreatedClosesAndCommentingWorksAgain() {
        Store.User me = newUser();
        // Presetting rewarded keeps the reading countdown from running during this test.
        circles().posts(0).get(0).rewarded.add(me.id);
        login(me.phone);
        NuanQuanTieDetailActivity detail = openNewestPost();
        click(detail.findViewById(R.id.write_text));
        // The activity is recreated while the comment dialog is open. The rebuilt screen must hold
        // no fragment tagged "comment", and a dialog opened afresh must still post.
        NuanQuanTieDetailActivity again = recreate(detail);
        waitForRequest();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("comment"));
        click(again.findViewById(R.id.write_text));
        send(again, "重来" + me.id);
        waitFor(() -> shown(again.findViewById(R.id.commentrecyclerView)).contains("重来" + me.id));
    }

    /** The newest post of the circles tab, opened from the start once its page shows it. */
    private NuanQuanTieDetailActivity openNewestPost() {
        // The title is read before the row is clicked. The wait compares it with top_title through
        // contentEquals, because getText returns a CharSequence.
        View tab = circleTab();
        String title = circles().posts(0).get(0).post_title;
        click(row(tab.findViewById(R.id.recyclerView), 0));
        NuanQuanTieDetailActivity detail = follow(NuanQuanTieDetailActivity.class);
        waitFor(() -> title.contentEquals(((TextView) detail.findViewById(R.id.top_title)).getText()));
        return detail;
    }

    /** Types into the comment dialog showing now and sends. */
    private void send(BaseActivity activity, String text) {
        // This lookup finds the dialog only if the caller's write_text click has already added it.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) dialog.getDialog().findViewById(R.id.comment_edit)).setText(text);
        click(dialog.getDialog().findViewById(R.id.comment_send));
    }

    /**
     * Writes a 4×4 ARGB_8888 bitmap as a PNG at quality 100 into the activity's cache directory
     * and returns its file Uri; reusing a name overwrites the file.
     */
    private static Uri image(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file is closed by try-with-resources before its Uri is handed out.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
