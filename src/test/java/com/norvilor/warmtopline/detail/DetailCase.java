package com.norvilor.warmtopline.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvilor.warmtopline.AppTest;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiUtilNuanTong;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.utils.SPUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the detail area's tests: the app's own API client (to set up and read server state as the logged-in
 * user), the detail screen opened as a feed item opens it, and lists in pager tabs.
 */
abstract class DetailCase extends AppTest {

    private final List<ActivityController<TouTiaoPublicDetailActivity>> details = new ArrayList<>();

    /**
     * Leaves the detail screens as a user would: their reading timer runs until a pause stops it, and would otherwise
     * tick into later tests (reporting read time and toasting the reward there).
     */
    @After
    public void leave() throws Exception {
        Field timer = TouTiaoPublicDetailActivity.class.getDeclaredField("mTimer");
        timer.setAccessible(true);
        for (ActivityController<TouTiaoPublicDetailActivity> detail : details) {
            detail.pause();
            waitFor(() -> {
                try {
                    return timer.get(detail.get()) == null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
        }
    }

    protected static ApiUtilNuanTong api() {
        return ApiFactoryNuanTong.getApiUtil();
    }

    protected static String bearer() {
        return "Bearer " + SPUtils.getInstance().getString("token");
    }

    protected static String uuid() {
        return SPUtils.getInstance().getString("uuid");
    }

    protected static void logout() {
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("uuid", "");
    }

    /** The article as content/detail gives it now (counts one read). */
    protected static TouTiaoItemPublicBean article(String id) {
        return api().getContentDetail(bearer(), uuid(), "", id).blockingFirst().data.getContent();
    }

    /** The detail screen of this item, loaded. */
    protected TouTiaoPublicDetailActivity openDetail(String contentId) {
        Intent intent = intent(TouTiaoPublicDetailActivity.class);
        intent.putExtra(TouTiaoPublicDetailActivity.content_id, contentId);
        return detail(intent);
    }

    /** The detail screen started with this intent, loaded. */
    protected TouTiaoPublicDetailActivity detail(Intent intent) {
        ActivityController<TouTiaoPublicDetailActivity> controller = Robolectric.buildActivity(TouTiaoPublicDetailActivity.class, intent).setup();
        details.add(controller);
        waitFor(() -> text(controller.get(), R.id.top_title).length() > 0);
        return controller.get();
    }

    /** The list in the fragment that a pager tab shows, once the pager has made the fragment's view. */
    protected static RecyclerView tabList(ViewPager pager, int tab) {
        Fragment fragment = ((FragmentActivity) pager.getContext()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
        return fragment == null || fragment.getView() == null ? null : list(fragment.getView());
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Lays the whole screen out, as a frame would (pagers add their pages then). */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** What the button of this id on the "我的" tab of the start screen opens. */
    protected Intent fromMe(int button) {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tab_me).performClick();
        waitFor(() -> main.findViewById(button) != null);
        main.findViewById(button).performClick();
        return nextStarted();
    }
}
