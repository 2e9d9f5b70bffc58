/*
 * Checks the user's own circles from two entries, the circles tab and the "me" tab, along with the
 * list of circles they asked to create and the creation form. Tests seed owned, joined and pending
 * circles in circles(), log in, and then walk the screens with fromMe() and myRequests(). The
 * creation tests fill the form with fill(), answer the image picker with pickAvatar() and read the
 * new circle back from the store. The form's checks run in a fixed order, avatar first, then
 * fields, then category, and a refused form adds no circle.
 */
package com.norvilor.warmtopline.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanMyActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanNewCreateActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanNewCreateResultActivity;
import com.norvilor.warmtopline.businessdistrict.pop.NuanQuanCateChoosePopup;
import com.norvilor.warmtopline.standin.CirclePaths;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.ui.activity.my.MyApplyNuanQuanActivity;
import com.norvilor.warmtopline.ui.activity.my.MyLikeNuanQuanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** My circles, my circles from "me", my requests to create circles, creating a circle. */
public class MyCirclesTest extends CirclesTest {

    @Test
    public void myCirclesListSearchAndRequestDot() {
        Store.User me = newUser();
        CirclePaths.Circle owned = newCircle(me, "甲圈");
        CirclePaths.Circle joined = newCircle(newUser(), "乙圈");
        // Joined directly in the store, so the list must show this circle alongside the owned one.
        joined.members.add(me.id);
        // A pending request to the owned circle should light the dot on this screen too.
        circles().apply(owned, newUser(), "加我");
        login(me.phone);
        click(circleTab().findViewById(R.id.all_nuanquan_rl));

        NuanQuanMyActivity mine = follow(NuanQuanMyActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> shown(list).contains(owned.circles_title) && shown(list).contains(joined.circles_title));
        waitFor(() -> mine.findViewById(R.id.red_point).getVisibility() == View.VISIBLE);
        EditText search = mine.findViewById(R.id.search);
        search.setText("乙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching for 乙 should keep only the joined circle.
        waitFor(() -> !shown(list).contains(owned.circles_title));
        assertTrue(shown(list).contains(joined.circles_title));
    }

    @Test
    public void myCirclesFromMeOpenTheCirclePage() {
        Store.User me = newUser();
        CirclePaths.Circle circle = newCircle(newUser(), "我的圈");
        circle.members.add(me.id);
        login(me.phone);
        MyLikeNuanQuanActivity mine = fromMe();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> shown(list).contains(circle.circles_title));
        // 2人加入 counts the owner and me.
        assertTrue(shown(list).contains("2人加入"));

        EditText search = mine.findViewById(R.id.editText);
        search.setText("没有这个圈");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match shows the empty view. Searching again by the circle's name must
        // bring back exactly one row.
        waitFor(() -> mine.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
        search.setText("我的圈");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        Intent detail = nextStarted();
        assertEquals(NuanQuanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("" + circle.id, detail.getStringExtra(NuanQuanDetailActivity.circle_id));
    }

    @Test
    public void myRequestsToCreateCirclesShowTheirReview() {
        Store.User me = newUser();
        newCircle(me, "已通过圈");
        // Created directly rather than through newCircle, so its status is never set to 1 and it
        // stays under review.
        circles().create(me, 2, "待审核圈" + me.id, "李", me.phone, "简介");
        login(me.phone);
        MyApplyNuanQuanActivity applied = myRequests();
        RecyclerView list = applied.findViewById(R.id.recyclerView);
        waitFor(() -> shown(list).contains("待审核圈" + me.id));
        // The pending circle, created last, is expected in row 0 and the approved one in row 1.
        // Each status text ends in a newline.
        assertEquals("待审核\n", shown(row(list, 0).findViewById(R.id.status)));
        assertEquals("通过\n", shown(row(list, 1).findViewById(R.id.status)));
    }

    @Test
    public void createACircle() throws IOException {
        Store.User me = newUser();
        login(me.phone);
        click(myRequests().findViewById(R.id.option));
        NuanQuanNewCreateActivity create = follow(NuanQuanNewCreateActivity.class);
        pickAvatar(create);
        fill(create, "暖通新人圈" + me.id);
        click(create.findViewById(R.id.choose));
        NuanQuanCateChoosePopup cates = popup(NuanQuanCateChoosePopup.class);
        RecyclerView list = cates.findViewById(R.id.recyclerView);
        waitFor(() -> shown(list).contains("行业交流"));
        // Row 3 is 行业交流, which the stored circle records as cate_id 4.
        click(row(list, 3));
        assertEquals("行业交流", ((TextView) create.findViewById(R.id.choose)).getText().toString());
        click(create.findViewById(R.id.sure));
        waitFor(create::isFinishing);

        NuanQuanNewCreateResultActivity result = follow(NuanQuanNewCreateResultActivity.class);
        CirclePaths.Circle circle = circles().circles.get(circles().circles.size() - 1);
        assertEquals("暖通新人圈" + me.id, circle.circles_title);
        assertEquals(4, circle.cate_id);
        // A newly created circle starts under review with status 0 and belongs to the creator.
        assertEquals(0, circle.status);
        assertEquals(me.id, circle.user_id);
        click(result.findViewById(R.id.sure));
        assertTrue(result.isFinishing());
    }

    @Test
    public void createChecksAvatarThenFieldsThenCategory() throws IOException {
        login(newUser().phone);
        // Counted up front so the last check shows that none of the refused attempts added a
        // circle.
        int before = circles().circles.size();
        NuanQuanNewCreateActivity create = launch(NuanQuanNewCreateActivity.class);
        // The fields are filled but no avatar is picked, so the avatar check is the one that
        // fires.
        fill(create, "检查圈");
        click(create.findViewById(R.id.sure));
        assertEquals("请选择头像!", lastToast());
        pickAvatar(create);
        ((EditText) create.findViewById(R.id.circles_phone)).setText("");
        click(create.findViewById(R.id.sure));
        assertEquals("请将信息填写完整!", lastToast());
        ((EditText) create.findViewById(R.id.circles_phone)).setText("13900001111");
        click(create.findViewById(R.id.sure));
        assertEquals("请选择暖圈类别!", lastToast());
        assertEquals(before, circles().circles.size());
    }

    /** "Me" tab of the start, then its circles entry. */
    private MyLikeNuanQuanActivity fromMe() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_me));
        click(main.findViewById(R.id.image_nuanquan));
        return follow(MyLikeNuanQuanActivity.class);
    }

    private MyApplyNuanQuanActivity myRequests() {
        click(fromMe().findViewById(R.id.option));
        return follow(MyApplyNuanQuanActivity.class);
    }

    private void fill(NuanQuanNewCreateActivity create, String title) {
        ((EditText) create.findViewById(R.id.circles_title)).setText(title);
        ((EditText) create.findViewById(R.id.circles_linkman)).setText("赵工");
        ((EditText) create.findViewById(R.id.circles_phone)).setText("13900001111");
        ((EditText) create.findViewById(R.id.circles_desc)).setText("新人答疑");
    }

    /** Taps the avatar and answers the picker with an image file. */
    private void pickAvatar(NuanQuanNewCreateActivity create) throws IOException {
        // The permissions are granted first so the avatar tap goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(create.findViewById(R.id.circles_avatar));
        // A real 4×4 PNG written to the cache directory, so the screen gets a file it can decode.
        File image = new File(create.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The tap started the picker for a result. The image's file Uri is handed back to the
        // screen with RESULT_OK.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }
}
