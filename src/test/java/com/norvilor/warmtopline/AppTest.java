package com.norvilor.warmtopline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvilor.warmtopline.standin.StandInServer;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.utils.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the stand-in server on loopback (the app's Retrofit builders point at it), a logged-in
 * user when a test asks for one, waiting on the paused main looper until an asynchronous result lands, and the
 * screen helpers the areas share: clicks that let the looper run, what a view shows, list rows, popups, started screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.shared();
        // ButterKnife's click debouncing keeps one static flag, re-enabled by a post that an ended test may never run.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs a new user in as the login screen would leave it: token and uuid stored. */
    protected Store.User login(String phone) {
        Store.User user = server.store().userByPhone(phone);
        if (user == null) {
            user = server.store().addUser(phone);
        }
        SPUtils.getInstance().put("token", server.store().issueToken(user));
        SPUtils.getInstance().put("uuid", user.uuid);
        return user;
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    protected void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /**
     * Leaves the screens the test launched and lets the requests and timers it set going finish here, so that their
     * answers (toasts, screens) don't land in the next test: until the server has answered nothing new for 300 ms,
     * three seconds at the most.
     */
    @After
    public void settle() throws InterruptedException {
        for (ActivityController<?> controller : launched) {
            try {
                controller.pause().stop();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        long deadline = System.currentTimeMillis() + 3_000;
        long quietSince = System.currentTimeMillis();
        int answered = server.answered();
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            if (server.answered() != answered) {
                answered = server.answered();
                quietSince = System.currentTimeMillis();
            }
        }
    }

    /** Recreates a launched screen as a rotation does, with its saved state, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() == activity) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not launched by this test: " + activity);
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, intent(type));
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The activity the app started last (consumed), or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity the app starts. */
    protected Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Waits for the app to start an activity of this type (others started before it are skipped). */
    protected Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while (found[0] == null && (intent = nextStarted()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next started activity of this type (others started before it are skipped), launched. */
    protected <T extends Activity> T follow(Class<T> type) {
        return launch(type, started(type));
    }

    /** Waits until the dialog shown last (a request's progress dialog) has closed. */
    protected void waitForRequest() {
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> progress == null || !progress.isShowing());
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view and runs what the click posted (ButterKnife re-enables clicks through a post). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Every text shown under the view, one per line, lists laid out first. */
    protected static String shown(View view) {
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

    protected static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** The view under root showing exactly this text (lists laid out first), or null. */
    protected static View withText(View root, String text) {
        if (root instanceof RecyclerView) {
            layout(root);
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row at this position, the list laid out first; fails when the list has no such row. */
    protected static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position + " of " + list.getChildCount());
        }
        return row.itemView;
    }

    /** The rows of a list's data (a quick adapter's empty view not counted); -1 while there is no list or adapter yet. */
    protected static int rows(RecyclerView list) {
        if (list == null || list.getAdapter() == null) {
            return -1;
        }
        return list.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : list.getAdapter().getItemCount();
    }

    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The content of the dialog shown last. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Launches the start screen and picks this entry of its "更多" list. */
    protected MainActivity fromMore(String entry) {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_more);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            View row = shown.isShowing() ? withText(shown.getWindow().getDecorView(), entry) : null;
            if (row != null) {
                click(row);
                return main;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** The popup of this type (the xpopup stand-in shows it in a dialog) showing now, or null. */
    protected static <T extends View> T popup(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup content = dialog.findViewById(android.R.id.content);
            if (dialog.isShowing() && content.getChildCount() > 0 && type.isInstance(content.getChildAt(0))) {
                return type.cast(content.getChildAt(0));
            }
        }
        return null;
    }
}
