/*
 * Covers following authors from both ends. The first test follows author 3 through the API, then
 * opens the follow list from the "我的" tab and unfollows there. The second starts from the main
 * screen's empty-follows button, searches authors by name and follows the single match. The
 * outcome is checked each time through getAttentionIndex on the first page.
 */
package com.norvilor.warmtopline.detail;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoMyGuanZhuActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoZhuSearchActivity;
import com.norvilor.warmtopline.ui.activity.MainActivity;

import org.junit.Test;

import java.util.Collections;

/** The authors I follow (from "我的"), unfollowing one; finding authors (from the
 * following channel) by name and following one. */
public class FollowsTest extends DetailCase {

    @Test
    public void meOpensMyFollowsWhereAnAuthorIsUnfollowed() {
        login("13911000010");
        // The follow is made through the API before any screen opens. fromMe then launches the
        // main screen, taps tab_me and returns the intent that the given button starts.
        api().getAttentionAdd(bearer(), uuid(), Collections.singletonList("3")).blockingFirst();
        TouTiaoMyGuanZhuActivity follows = launch(TouTiaoMyGuanZhuActivity.class, fromMe(R.id.image_nuantongtoutiao_guanzhu));
        RecyclerView list = follows.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1);
        assertEquals("恒温科技", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        // Unfollowing from the row must leave the server's follow list empty.
        row(list, 0).findViewById(R.id.is_guanzhu).performClick();
        waitFor(() -> api().getAttentionIndex(bearer(), uuid(), 1).blockingFirst().data.getList().isEmpty());
    }

    @Test
    public void searchingAuthorsByNameAndFollowingOne() {
        login("13911000011");
        MainActivity main = launch(MainActivity.class);
        // The add button is found only after layout, and it stands for a user who follows nobody
        // yet.
        waitFor(() -> {
            layout(main);
            return main.findViewById(R.id.no_guanzhu_add_image) != null;
        });
        main.findViewById(R.id.no_guanzhu_add_image).performClick();
        TouTiaoZhuSearchActivity search = launch(TouTiaoZhuSearchActivity.class, nextStarted());
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The unfiltered list must show more than one author, so that narrowing to one row for
        // "老王" really comes from the search. Following that row adds author 4 as the only entry.
        waitFor(() -> rows(list) > 1);
        ((EditText) search.findViewById(R.id.editText_search)).setText("老王");
        search.findViewById(R.id.search).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("暖通老王", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        row(list, 0).findViewById(R.id.is_guanzhu).performClick();
        waitFor(() -> api().getAttentionIndex(bearer(), uuid(), 1).blockingFirst().data.getList().size() == 1);
        assertEquals(4, api().getAttentionIndex(bearer(), uuid(), 1).blockingFirst().data.getList().get(0).getId());
    }
}
