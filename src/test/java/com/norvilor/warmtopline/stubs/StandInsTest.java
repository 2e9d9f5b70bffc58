package com.norvilor.warmtopline.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The stand-ins' own logic that screens rest on: adapters, pull-to-refresh, popups, the tag bus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInsTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    static class RowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        RowAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text2);
        }
    }

    static class NotePopup extends CenterPopupView {
        int created, shown, dismissed;

        NotePopup(AppCompatActivity activity) {
            super(activity);
        }

        @Override
        protected int getImplLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void onCreate() {
            created++;
            ((TextView) findViewById(android.R.id.text1)).setText("note");
        }

        @Override
        protected void onShow() {
            shown++;
        }

        @Override
        protected void onDismiss() {
            dismissed++;
        }
    }

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(View root, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(root == null ? recyclerView : root);
        idle();
        return recyclerView;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void adapterBindsTheCallersListAndReportsRowAndChildClicks() {
        List<String> data = new ArrayList<>(Arrays.asList("a", "b"));
        RowAdapter adapter = new RowAdapter(data);
        final List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicks.add("row " + a.getItem(position));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                clicks.add("child " + view.getId() + " " + a.getItem(position));
            }
        });
        RecyclerView recyclerView = list(null, adapter);

        data.add("c");
        adapter.notifyDataSetChanged();
        layout(recyclerView);
        assertSame(data, adapter.getData());
        assertEquals(3, recyclerView.getChildCount());
        assertEquals("c", ((TextView) recyclerView.getChildAt(2).findViewById(android.R.id.text1)).getText().toString());

        recyclerView.getChildAt(1).performClick();
        recyclerView.getChildAt(2).findViewById(android.R.id.text2).performClick();
        assertEquals(Arrays.asList("row b", "child " + android.R.id.text2 + " c"), clicks);

        TextView empty = new TextView(activity);
        adapter.setEmptyView(empty);
        data.clear();
        adapter.notifyDataSetChanged();
        layout(recyclerView);
        assertEquals(1, recyclerView.getChildCount());
        assertSame(empty, ((ViewGroup) recyclerView.getChildAt(0)).getChildAt(0));
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void pullsReachTheListenersUntilFinished() {
        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        RecyclerView content = new RecyclerView(activity);
        content.setLayoutManager(new LinearLayoutManager(activity));
        refresh.addView(content);
        activity.setContentView(refresh);
        layout(refresh);
        final List<String> calls = new ArrayList<>();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                calls.add("more");
            }
        });

        drag(refresh, 100, 500);
        drag(refresh, 100, 500);
        assertEquals(Arrays.asList("refresh"), calls);
        refresh.finishRefresh();
        drag(refresh, 500, 100);
        assertFalse(refresh.autoRefresh());
        refresh.finishLoadMore();
        assertTrue(refresh.autoRefresh());
        assertEquals(Arrays.asList("refresh", "more", "refresh"), calls);

        refresh.finishRefresh();
        refresh.setEnableLoadMore(false);
        drag(refresh, 500, 100);
        assertFalse(refresh.autoLoadMore());
        assertEquals(3, calls.size());
    }

    @Test
    public void popupShowsItsLayoutOnceCreatedAndDismisses() {
        NotePopup popup = new NotePopup(activity);
        new XPopup.Builder(activity).asCustom(popup).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("note", ((TextView) popup.findViewById(android.R.id.text1)).getText().toString());
        assertSame(popup, dialog.findViewById(android.R.id.text1).getParent());

        popup.dismiss();
        popup.dismiss();
        idle();
        assertFalse(dialog.isShowing());
        popup.show();
        assertEquals(1, popup.created);
        assertEquals(2, popup.shown);
        assertEquals(1, popup.dismissed);
    }

    @Test
    public void bottomListReportsTheTappedRowAndCloses() {
        final List<String> picked = new ArrayList<>();
        new XPopup.Builder(activity).asBottomList("title", new String[]{"x", "y"}, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                picked.add(position + text);
            }
        }).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup popup = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup rows = (ViewGroup) popup.getChildAt(0);
        rows.getChildAt(2).performClick();
        idle();
        assertEquals(Arrays.asList("1y"), picked);
        assertFalse(dialog.isShowing());
    }

    public static class Listener {
        final List<Object> got = new ArrayList<>();

        @Subscriber(tag = "paid")
        public void onPaid(CharSequence event) {
            got.add("paid " + event);
        }

        @Subscriber(tag = "read")
        private void onRead(Integer event) {
            got.add("read " + event);
        }
    }

    @Test
    public void eventBusDeliversByTagAndType() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        EventBus.getDefault().post("ok", "paid");
        EventBus.getDefault().post("wrong type", "read");
        EventBus.getDefault().post(7, "read");
        EventBus.getDefault().unregister(listener);
        EventBus.getDefault().post("late", "paid");
        assertEquals(Arrays.asList("paid ok", "read 7"), listener.got);
    }
}
