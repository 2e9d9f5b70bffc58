/*
 * Tests the app shell. The splash ad shown after launch closes on its countdown button, on its
 * timeout, or on an image tap that also opens a screen. Push-open broadcasts are routed only while
 * MainActivity is resumed. A table of links is passed to UrlRoutingUtil, each with the screen or
 * intent it must start. opened() reduces each started intent to a short string, with extras sorted
 * by key, so the table can compare exact results.
 */
package com.norvilor.warmtopline.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.norvilor.warmtopline.AppTest;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.utils.UrlRoutingUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.TreeSet;

/**
 * The app shell: the splash ad at the start, an opened push routed while the app is in front (and not in the
 * background), every route of UrlRoutingUtil.
 */
public class StartRoutingTest extends AppTest {

    /** What the app started last: the screen (or action and data) with its extras, "nothing" if none. */
    private String opened() {
        Intent intent = nextStarted();
        if (intent == null) {
            return "nothing";
        }
        // Explicit intents are named by their simple class name; implicit ones by action and data,
        // e.g. "android.intent.action.DIAL tel:400-800-1234".
        StringBuilder s = new StringBuilder(intent.getComponent() != null
                ? intent.getComponent().getClassName().replaceAll(".*\\.", "")
                : (intent.getAction() == null ? "" : intent.getAction() + " ") + intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A TreeSet orders the extra keys, so the string does not depend on the bundle's
            // iteration order.
            for (String key : new TreeSet<>(extras.keySet())) {
                s.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        return s.toString();
    }

    /** Starts the app; its splash ad once flashScreen has answered. */
    private Dialog splash() {
        // Counts the dialogs already shown, so a splash from an earlier launch in the same test is
        // not taken for this one.
        int shown = ShadowDialog.getShownDialogs().size();
        launch(MainActivity.class);
        waitFor(() -> ad(shown) != null);
        return ad(shown);
    }

    /** The splash ad among the dialogs shown after the first ones, or null. */
    private static Dialog ad(int after) {
        // The ad is told apart from other dialogs by having a countdown view.
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(after, ShadowDialog.getShownDialogs().size())) {
            if (dialog.findViewById(R.id.countdown) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock, so delayed countdown ticks and dismissals run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashAdEndsBySkipOrTimeoutAndATapRoutesItsLink() {
        Dialog ad = splash();
        // The countdown starts at 3 seconds.
        assertEquals("跳过  3s", ((TextView) ad.findViewById(R.id.countdown)).getText().toString());
        ad.findViewById(R.id.countdown).performClick();
        // 20 ms lets the dismissal posted by the click run.
        idleFor(20);
        assertFalse(ad.isShowing());
        assertEquals("nothing", opened());

        ad = splash();
        // 4000 ms is past the 3-second countdown, so the ad must close by itself and open nothing.
        idleFor(4000);
        assertFalse(ad.isShowing());
        assertEquals("nothing", opened());

        ad = splash();
        // Tapping the ad image closes it and routes its link, which opens NuanTongZhanActivity.
        ad.findViewById(R.id.red_bag_image).performClick();
        idleFor(20);
        assertFalse(ad.isShowing());
        assertEquals("NuanTongZhanActivity", opened());
    }

    /** The push SDK's broadcast for a notification the user opened, with its extras as the SDK puts them. */
    private void openPush(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // The category is the app's package name, and the link travels as JSON under url in the
        // EXTRA field.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.TITLE", "暖通头条")
                .putExtra("cn.jpush.android.ALERT", "你关注的暖圈有新的帖子")
                .putExtra("cn.jpush.android.EXTRA", "{\"url\":\"" + url + "\"}"));
        // Runs the main looper, so the receiver and any activity start it makes are done before
        // opened() reads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushOpenedWhileTheAppIsInFrontIsRouted() {
        launch(MainActivity.class);
        openPush("nqtt://circleDetail?circle_id=1");
        assertEquals("NuanQuanDetailActivity circle_id=1", opened());
    }

    @Test
    public void pushOpenedWhileTheAppIsInTheBackgroundIsNotRouted() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and stopping MainActivity puts the app in the background before the push
        // arrives.
        main.pause().stop();
        openPush("nqtt://circleDetail?circle_id=1");
        assertEquals("nothing", opened());
    }

    @Test
    public void everyLinkOpensItsScreenWithItsExtras() {
        // A plain Activity is the routing source, so no app screen takes part.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row is a link and the expected opened() string, where "nothing" means no start. The
        // tel link dials only the part before the full-width question mark. The bbmshop product
        // and openbbm links start nothing while the shop package is absent.
        String[][] routes = {
                {"bbmshop://productdetail?good_id=9", "nothing"},
                {"openbbm://open", "nothing"},
                {"tel:400-800-1234？转8001", "android.intent.action.DIAL tel:400-800-1234"},
                {"nqtt://messagecenter?detail_id=12", "MessageInfoActivity id=12"},
                {"nqtt://newsChannel?user_id=3", "TouTiaoZhuDetailActivity user_id=3"},
                {"nqtt://newsDetail?content_id=7&type=0", "TouTiaoPublicDetailActivity content_id=7"},
                {"nqtt://meetingOrder?id=4", "NuanTongZhanMySignUpDetailActivity id=4"},
                {"nqtt://circleDetail?circle_id=2", "NuanQuanDetailActivity circle_id=2"},
                {"nqtt://circleApplyList", "NuanQuanMyCheckActivity"},
                {"nqtt://circleContent?post_id=6", "NuanQuanTieDetailActivity post_id=6"},
                {"nqtt://tixianrecord", "MyPointsCashOutRecordsActivity"},
                {"nqtt://chatverify", "BeiChatPeopleCheckActivity"},
                {"bbmshop://chatverify", "BeiChatPeopleCheckActivity"},
                {"nqtt://meetinghome", "NuanTongZhanActivity"},
                {"nqtt://jobhome", "JobHomeActivity"},
                {"nqtt://meeting?show_id=3", "NuanTongZhanDetailActivity show_id=3"},
                {"bbmshop://meeting?show_id=3", "NuanTongZhanDetailActivity show_id=3"},
                {"https://news.example/exhibi?show_id=5&from=app", "NuanTongZhanDetailActivity show_id=5"},
                {"bbmshop://html?url=https://portal.example/position?id=12&t=1", "JobHomeDetailActivity id=12"},
                {"nqtt://html?url=https://portal.example/position?id=13&t=1", "JobHomeDetailActivity id=13"},
                {"https://portal.example/position?id=14", "JobHomeDetailActivity id=14"},
                {"https://portal.example/content/article?content_id=1&u=2", "TouTiaoPublicDetailActivity content_id=1"},
                {"https://portal.example/content/video?content_id=17&u=2", "TouTiaoPublicDetailActivity content_id=17"},
                {"https://portal.example/content/post?post_id=6&u=2", "NuanQuanTieDetailActivity post_id=6"},
                {"http://www.shop.example/shop_android.apk",
                        "android.intent.action.VIEW http://www.shop.example/shop_android.apk"},
                {"nqtt://elsewhere", "nothing"},
                {"https://portal.example/h5/problem.html", "MessageH5Activity url=https://portal.example/h5/problem.html"},
        };
        for (String[] route : routes) {
            new UrlRoutingUtil(from, route[0]);
            assertEquals(route[0], route[1], opened());
        }
        // Once the shop package is registered, the same product link starts an intent with no
        // action and the link as its data, so opened() returns the link itself.
        shadowOf(from.getPackageManager()).addPackage("com.norvilor.amallb2b_android");
        new UrlRoutingUtil(from, "bbmshop://productdetail?good_id=9");
        assertEquals("bbmshop://productdetail?good_id=9", opened());
    }
}
