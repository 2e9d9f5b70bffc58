/*
 * Drives the app's input views with key, text and touch input and checks what reaches their
 * listeners. Each test builds a set-up AppCompatActivity as the context, attaches a listener that
 * records calls as strings, feeds input and compares the recorded list with the expected order.
 */
package com.norvilor.warmtopline.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's own input views: what they report to their listeners. */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {

    /**
     * Robolectric's setup() takes the activity through create, start and resume, so views built on
     * it have a live context.
     */
    private AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void passwordViewReportsTheFullEntry() {
        PasswordView view = new PasswordView(activity());
        final List<String> events = new ArrayList<>();
        view.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String changeText) {
                events.add(changeText);
            }

            @Override
            public void passwordComplete() {
                events.add("complete");
            }

            @Override
            public void keyEnterPress(String password, boolean isComplete) {
                events.add("enter " + password + " " + isComplete);
            }
        });
        // KEYCODE_1 to KEYCODE_7 sends seven digit keys; the expected password "123456" shows the
        // seventh key is not taken once six digits are held.
        for (int key = KeyEvent.KEYCODE_1; key <= KeyEvent.KEYCODE_7; key++) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        assertEquals("123456", view.getPassword());
        // passwordChange reports the whole entry after each digit, complete follows the sixth
        // digit once, and Enter then reports the full password with isComplete true.
        assertEquals(Arrays.asList("1", "12", "123", "1234", "12345", "123456", "complete", "enter 123456 true"), events);
    }

    @Test
    public void payPwdEditTextReportsTheFullEntry() {
        PayPwdEditText view = new PayPwdEditText(activity());
        final List<String> entries = new ArrayList<>();
        view.setOnTextFinishListener(entries::add);
        // Seven characters are set at once, yet the listener is expected to be called exactly
        // once, with the first six.
        view.setText("1234567");

        assertEquals(Arrays.asList("123456"), entries);
    }

    @Test
    public void sideBarMapsATouchToItsLetter() {
        SideBar sideBar = new SideBar(activity());
        // With three letters laid out over 120 px of height, each letter gets a 40 px band: A
        // 0–40, B 40–80, C 80–120.
        sideBar.setindexes(Arrays.asList("A", "B", "C"));
        sideBar.layout(0, 0, 40, 120);
        final List<String> events = new ArrayList<>();
        sideBar.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                events.add(letter);
            }

            @Override
            public void onReset() {
                events.add("reset");
            }
        });
        long t = SystemClock.uptimeMillis();
        // y = 50 lies in B's band and y = 110 in C's, so down gives B, move gives C, and lifting
        // the finger gives reset.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 50, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 110, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 110, 0));

        assertEquals(Arrays.asList("B", "C", "reset"), events);
    }
}
