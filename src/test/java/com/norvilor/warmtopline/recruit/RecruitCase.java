package com.norvilor.warmtopline.recruit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.AppTest;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.standin.RecruitPaths;
import com.norvilor.warmtopline.standin.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMClientCallback;
import cn.leancloud.im.v2.callback.AVIMConversationCallback;
import cn.leancloud.im.v2.callback.AVIMConversationCreatedCallback;
import cn.leancloud.im.v2.messages.AVIMTextMessage;

/**
 * Helpers of the recruitment tests: the server's recruitment state, clicks that let the looper run, what a view
 * shows, list rows, popups (dialogs and the date picker's window), results of started screens and a recruiter's
 * chat with a user.
 */
abstract class RecruitCase extends AppTest {

    protected RecruitPaths.State recruit() {
        return RecruitPaths.state(server.store());
    }

    /** A logged-in user with a resume holding only the personal details. */
    protected RecruitPaths.Cv userWithCv(String phone) {
        Store.User user = login(phone);
        return recruit().saveCv(user, "王工", 1, "1992-03", "2015-07", phone);
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Clicks the view and runs what the click posted (ButterKnife re-enables clicks through a post). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The texts of the visible TextViews under the view, one per line. */
    protected static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            layout((RecyclerView) view);
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The view under root showing exactly this text (lists laid out first), or null. */
    protected static View withText(View root, String text) {
        if (root instanceof RecyclerView) {
            layout((RecyclerView) root);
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

    /** The list row (its item view) showing this text. */
    protected static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in\n" + shown(list));
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
    }

    /** The content of the dialog shown last (the popups). */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Sets the date picker shown last to the year and month and confirms. */
    protected static void pickMonth(int year, int month) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<NumberPicker> pickers = new ArrayList<>();
        pickers(window.getContentView(), pickers);
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(month);
        click(withText(window.getContentView(), "确定"));
    }

    private static void pickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits for the next activity the app starts. */
    protected Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    protected static void result(Activity starter, Intent request, Activity finished) {
        shadowOf(starter).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Clicks the row that opens a one-field editor, types the text into the editor's visible field, confirms and
     * hands the editor's result back.
     */
    protected void edit(Activity starter, int rowId, String text) {
        click(starter, rowId);
        Intent request = started();
        Activity editor = Robolectric.buildActivity(activityClass(request), request).setup().get();
        EditText field = visibleEditText(editor.getWindow().getDecorView());
        field.setText(text);
        click(editor, R.id.option);
        result(starter, request, editor);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static EditText visibleEditText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = visibleEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the dialog shown last (a request's progress dialog) has closed. */
    protected void waitForRequest() {
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> progress == null || !progress.isShowing());
    }

    /**
     * The recruiter's chat with the user as the backend makes it for a job ("customer" conversation of both,
     * named after the recruiter), with the recruiter's first message when one is given.
     */
    protected String recruiterChat(Store.User recruiter, Store.User user, String message) {
        AVIMClient client = AVIMClient.getInstance(recruiter.uuid);
        AVIMConversation[] made = new AVIMConversation[1];
        client.open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient c, AVIMException e) {
                HashMap<String, Object> attributes = new HashMap<>();
                attributes.put("type", "customer");
                client.createConversation(Collections.singletonList(user.uuid), recruiter.nickname, attributes, false,
                        true, new AVIMConversationCreatedCallback() {
                            @Override
                            public void done(AVIMConversation conversation, AVIMException e2) {
                                made[0] = conversation;
                            }
                        });
            }
        });
        waitFor(() -> made[0] != null);
        if (message != null) {
            AVIMTextMessage text = new AVIMTextMessage();
            text.setText(message);
            boolean[] sent = new boolean[1];
            made[0].sendMessage(text, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                    sent[0] = e == null;
                }
            });
            waitFor(() -> sent[0]);
        }
        return made[0].getConversationId();
    }
}
