/*
 * Finds the activity the manifest marks as the app's launcher, starts it, and waits until its
 * headline tab strip has filled from the server's channel list. It checks that this launcher is
 * MainActivity and that there is one tab for each channel in the server's seeded "content" data.
 * It then walks the visible view tree to print every non-empty text and checks that the two labels
 * "头条" and "我的" appear among them.
 */
package com.norvilor.warmtopline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the launcher activity that the manifest names, against the stand-in server. Run alone it is the
 * README's start command, and it prints what the screen shows.
 */
public class AppStartTest extends AppTest {

    @Test
    public void launcherShowsHeadlineChannelsAndTabs() throws Exception {
        // The class comes from the package manager's launch intent, not from a fixed class, so the
        // test follows whatever the manifest declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its first channel
        // request is already queued when the wait below begins.
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        TabLayout channels = main.findViewById(R.id.headline_tabs);
        // The tabs come from an asynchronous request, so idle the main looper until at least one
        // tab exists.
        waitFor(() -> channels.getTabCount() > 0);

        assertEquals("com.norvilor.warmtopline.ui.activity.MainActivity", launcher.getName());
        // The expected count is the size of the seeded "channels" list; for example, five channels
        // must give five tabs.
        assertEquals(((java.util.List<?>) server.store().seed("content", java.util.Map.class).get("channels")).size(),
                channels.getTabCount());
        StringBuilder screen = new StringBuilder();
        dump(main.getWindow().getDecorView(), screen);
        System.out.println("== " + launcher.getSimpleName() + " shows:\n" + screen);
        assertTrue(screen.toString().contains("头条"));
        assertTrue(screen.toString().contains("我的"));
    }

    /**
     * Depth first: a view that is not VISIBLE is skipped along with its whole subtree, and empty
     * TextViews are left out.
     */
    private static void dump(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(((TextView) view).getText()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
