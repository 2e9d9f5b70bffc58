/*
 * Drives the job list, its filter chips and the job search through the helpers in RecruitCase,
 * checking both the text each screen draws and the screen each tap starts. Every test launches its
 * activity afresh and waits for the server's rows to arrive before acting on them. Navigation is
 * checked by reading the intent a tap started, and that intent is launched only when the next
 * screen is needed.
 */
package com.norvilor.warmtopline.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobHomeActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobHomeDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobHomeSearchActivity;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.utils.UrlRoutingUtil;

import org.junit.Test;

/** The job list with its filters, and job search. */
public class JobHomeTest extends RecruitCase {

    @Test
    public void jobListFromTheStartOpensAJobAndSearch() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_job);
        // The intent from the main screen's job entry is kept, so the list is later launched
        // exactly as the app would start it.
        Intent start = started();
        assertEquals(JobHomeActivity.class.getName(), start.getComponent().getClassName());
        // Building the router with the route is enough to start a screen, and the assertion after
        // it reads the intent it started.
        new UrlRoutingUtil(main, "nqtt://jobhome");
        assertEquals(JobHomeActivity.class.getName(), started().getComponent().getClassName());

        JobHomeActivity home = launch(JobHomeActivity.class, start);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Rows load asynchronously, so nothing is read until all 10 expected rows are shown.
        waitFor(() -> rows(list) == 10);
        String first = shown(row(list, "机电项目经理"));
        assertTrue(first, first.contains("18-25K/月") && first.contains("上海市·浦东新区") && first.contains("10年以上")
                && first.contains("暖通技术圈·暖通设计师"));
        click(row(list, "机电项目经理"));
        Intent detail = started();
        assertEquals(JobHomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets its job through the id extra, which is "12" for this row.
        assertEquals("12", detail.getStringExtra(JobHomeDetailActivity.id));
        click(home, R.id.search);
        assertEquals(JobHomeSearchActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void filtersNarrowTheList() {
        JobHomeActivity home = launch(JobHomeActivity.class);
        RecyclerView chips = home.findViewById(R.id.filter_recyclerView);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 10);

        click(row(chips, "职位"));
        RecyclerView positions = dialog().findViewById(R.id.two_recyclerView);
        waitFor(() -> rows(positions) > 0);
        click(withText(dialog(), "确定"));
        // Confirming the position dialog without changing it still applies a position filter, so
        // the list drops from 10 rows to 3 and the chip takes the position's name.
        waitFor(() -> rows(list) == 3);
        assertTrue(shown(chips).contains("暖通设计师"));

        click(row(chips, "经验"));
        // Filters stack: the experience choice applies on top of the position filter and leaves
        // one row.
        click(row((RecyclerView) dialog().findViewById(R.id.one_recyclerView), "1~3年"));
        waitFor(() -> rows(list) == 1);
        assertTrue(shown(list).contains("暖通设计师\n"));

        click(row(chips, "区域"));
        RecyclerView cities = home.findViewById(R.id.city_recyclerView);
        waitFor(() -> rows(cities) == 3);
        click(row(cities, "上海市"));
        click(home, R.id.area_sure);
        // With all three filters nothing matches, so the empty view replaces the refresh layout.
        waitFor(() -> home.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.smartRefreshLayout).getVisibility());

        // The area chip now carries the chosen city's name, so it is found by that text. Resetting
        // clears only the area, and the one row left by the first two filters returns.
        click(row(chips, "上海市"));
        click(home, R.id.area_reset);
        waitFor(() -> home.findViewById(R.id.smartRefreshLayout).getVisibility() == View.VISIBLE);
        assertEquals(1, rows(list));
    }

    @Test
    public void searchFindsJobsByName() {
        JobHomeSearchActivity search = launch(JobHomeSearchActivity.class);
        ((EditText) search.findViewById(R.id.editText_search)).setText("项目经理");
        click(search, R.id.search);
        RecyclerView results = search.findViewById(R.id.result_recyclerView);
        waitFor(() -> rows(results) == 2);
        String shown = shown(results);
        assertTrue(shown, shown.contains("机电项目经理") && shown.contains("暖通项目经理"));
        click(row(results, "暖通项目经理"));
        assertEquals("9", started().getStringExtra(JobHomeDetailActivity.id));
    }
}
