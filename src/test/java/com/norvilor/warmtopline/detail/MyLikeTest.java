/*
 * Logs in, collects three articles through the API, then opens the collection screen from the me
 * page. It checks how the pager's three type tabs split those articles and how a title search
 * narrows them. Each tab's list is read through tabList on the shared ViewPager, so the expected
 * counts follow from the types the seeded ids 3, 17 and 22 carry.
 */
package com.norvilor.warmtopline.detail;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.ui.activity.my.MyLikeTouTiaoActivity;

import org.junit.Test;

/** My collected headlines (from "我的"), by type tab and searched by a title word. */
public class MyLikeTest extends DetailCase {

    @Test
    public void meOpensCollectionsByTypeAndKeyword() {
        login("13911000012");
        // Collecting through the API before the launch means the screen's first load already holds
        // all three ids, which the 3, 2 and 1 tab counts below depend on.
        for (String id : new String[]{"3", "17", "22"}) {
            api().getContentCollectAdd(bearer(), uuid(), id, "", "").blockingFirst();
        }
        MyLikeTouTiaoActivity likes = launch(MyLikeTouTiaoActivity.class, fromMe(R.id.image_nuantongtoutiao));
        assertEquals("头条收藏", text(likes, R.id.title));
        ViewPager pager = likes.findViewById(R.id.viewPager);
        // layout forces a pass so the tab lists have rows to count; without it the counts could
        // stay at zero and the wait would never succeed.
        waitFor(() -> {
            layout(likes);
            return rows(tabList(pager, 0)) == 3 && rows(tabList(pager, 1)) == 2 && rows(tabList(pager, 2)) == 1;
        });

        EditText search = likes.findViewById(R.id.search);
        search.setText("取暖");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After the search only one article is left in tab 0, and clicking it must start the
        // detail with content id 22.
        waitFor(() -> rows(tabList(pager, 0)) == 1 && rows(tabList(pager, 1)) == 1);
        row(tabList(pager, 0), 0).performClick();
        assertEquals("22", nextStarted().getStringExtra(TouTiaoPublicDetailActivity.content_id));
    }

}
