package com.norvilor.warmtopline.recruit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.AppTest;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.standin.RecruitPaths;
import com.norvilor.warmtopline.standin.Store;

import org.robolectric.RuntimeEnvironment;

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
 * Helpers of the recruitment tests: the server's recruitment state, list rows by text, popups (dialogs and the date
 * picker's window), results of started screens and a recruiter's chat with a user.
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
        Activity editor = launch(activityClass(request), request);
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
