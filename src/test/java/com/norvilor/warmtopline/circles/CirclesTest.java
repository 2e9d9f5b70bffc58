package com.norvilor.warmtopline.circles;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.AppTest;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.standin.CirclePaths;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.ui.fragment.FragmentJiaoLiuQuan;

import org.robolectric.shadows.ShadowDialog;

/** Circles tests: fresh users and circles in the stand-in, the circles tab of the start, and screen helpers. */
public abstract class CirclesTest extends AppTest {

    protected CirclePaths.State circles() {
        return CirclePaths.state(server.store());
    }

    /** A user the stand-in has never seen, not logged in. */
    protected Store.User newUser() {
        synchronized (server.store()) {
            for (int n = server.store().users().size(); ; n++) {
                String phone = String.format("136%08d", n);
                if (server.store().userByPhone(phone) == null) {
                    return server.store().addUser(phone);
                }
            }
        }
    }

    /** A new approved circle of this owner (its first member) in category 1. */
    protected CirclePaths.Circle newCircle(Store.User owner, String title) {
        synchronized (server.store()) {
            CirclePaths.Circle circle = circles().create(owner, 1, title + owner.id, "联系人", owner.phone, "简介");
            circle.status = 1;
            return circle;
        }
    }

    /** The start (MainActivity) with its circles tab shown; returns the tab's view once its posts are in. */
    protected View circleTab() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_circle));
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentJiaoLiuQuan) {
                tab = f.getView();
            }
        }
        RecyclerView posts = tab.findViewById(R.id.recyclerView);
        waitFor(() -> posts.getAdapter().getItemCount() > 0);
        return tab;
    }

    /** The next started activity of this type (others started before it are skipped), launched. */
    protected <T extends Activity> T follow(Class<T> type) {
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return launch(type, intent);
            }
        }
        fail("not started: " + type.getSimpleName());
        return null;
    }

    /** Clicks, then lets the main looper run (the view binders drop a second click before that). */
    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at this position, the list laid out first. */
    protected View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every text shown under the view, one per line, lists laid out first. */
    protected String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            if (view instanceof RecyclerView) {
                layout(view);
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The popup of this type showing now, or null. */
    protected <T extends View> T popup(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup content = dialog.findViewById(android.R.id.content);
            if (dialog.isShowing() && content.getChildCount() > 0 && type.isInstance(content.getChildAt(0))) {
                return type.cast(content.getChildAt(0));
            }
        }
        return null;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }
}
