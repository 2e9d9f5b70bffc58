/*
 * Checks each in-app web page: the URL it loads, most carrying the user's uuid, and how its
 * WebViewClient handles app links. Links are passed to shouldOverrideUrlLoading by hand and the
 * effect read from the shadow WebView, a started intent, a toast or a dialog. Sharing asks the
 * page for its data with evaluateJavascript and is answered with SHARE_DATA through the captured
 * callback, after which the share board must appear.
 */
package com.norvilor.warmtopline.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobJLYaoQingActivity;
import com.norvilor.warmtopline.netpublic.ApiUrlBase;
import com.norvilor.warmtopline.nuantong.activity.NuanTongAccountSafeActivity;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.centremodel.MessageH5Activity;
import com.norvilor.warmtopline.ui.activity.my.MyMissionControlActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsCashOutRecordsActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsConversionRecordWebActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsShopWebActivity;
import com.norvilor.warmtopline.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.Arrays;

/** The H5 screens: tasks, points shop, exchange records, invites, the generic page. */
public class H5Test extends MeCase {

    /** What a page's getShareCircleData() gives back through evaluateJavascript (a JSON-encoded string). */
    private static final String SHARE_DATA =
            "\"{\\\"title\\\":\\\"邀请好友\\\",\\\"desc\\\":\\\"领积分\\\",\\\"url\\\":\\\"https://portal.example/i\\\"}\"";

    private static boolean shareBoardShown() {
        // The share board is taken to be the latest alert dialog whose items include 微信.
        return Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains("微信");
    }

    private static void grantStorage() {
        // Both tests that share call this before the share is triggered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void taskCentreSharesWhatThePageGives() {
        Store.User user = user("13911150018", 0, "", false);
        WebView web = launch(MyMissionControlActivity.class).findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        assertEquals("https://portal.example/task/center?user_id=" + user.uuid, page.getLastLoadedUrl());

        grantStorage();
        // The share link is intercepted, returning true, and makes the page run
        // getShareCircleData.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "bbmshop://share?html=task?id=7"));
        assertEquals("javascript:getShareCircleData()", page.getLastEvaluatedJavascript());
        // Answering the callback with SHARE_DATA is what brings up the share board.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(SHARE_DATA);
        assertTrue(shareBoardShown());
    }

    @Test
    public void shopPaysWithThePayPasswordThroughThePage() throws Exception {
        Store.User user = user("13911150021", 0, "035790", false);
        MyPointsShopWebActivity shop = launch(MyPointsShopWebActivity.class);
        WebView web = shop.findViewById(R.id.webView);
        assertEquals("https://points.example/shopping?user_id=" + user.uuid, shadowOf(web).getLastLoadedUrl());
        // Lets the screen's startup request finish before the pay link is sent.
        waitForRequest();

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "bbmshop://points_shop/a_pay?integral=500&title=" + URLEncoder.encode("保温杯", "utf-8"));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(shown(pay.getWindow().getDecorView()).contains("保温杯"));
        ((EditText) pay.findViewById(R.id.payPwdEditText)).setText("035790");
        // Entering the six digits passes them back to the page by loading a javascript: URL that
        // calls ApayPassword.
        assertEquals("javascript:ApayPassword(\"035790\")", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shopSendsAUserWithoutPayPasswordToAccountSafety() {
        user("13911150022", 0, "", false);
        MyPointsShopWebActivity shop = launch(MyPointsShopWebActivity.class);
        WebView web = shop.findViewById(R.id.webView);
        waitForRequest();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "bbmshop://points_shop/a_pay?integral=500&title=x");
        // With an empty pay password the link gets a toast and opens account safety instead of a
        // dialog.
        assertEquals("请设置支付密码", lastToast());
        assertEquals(NuanTongAccountSafeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void exchangeRecordsOpenTheUsersPageAndItsLinks() {
        Store.User user = user("13911150023", 0, "", false);
        WebView web = launch(MyPointsConversionRecordWebActivity.class).findViewById(R.id.webView);
        assertEquals("https://points.example/record?user_id=" + user.uuid, shadowOf(web).getLastLoadedUrl());
        // An ordinary https link returns true and is loaded inside the same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://points.example/record/3"));
        assertEquals("https://points.example/record/3", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void inviteSharesThePagesData() {
        Store.User user = user("13911150024", 0, "", false);
        JobJLYaoQingActivity invite = launch(JobJLYaoQingActivity.class);
        WebView web = invite.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        // The invite URL is the base constant with user_id and apptype appended; no separator is
        // added before user_id.
        assertEquals(ApiUrlBase.registers_yqhy + "user_id=" + user.uuid + "&apptype=android", page.getLastLoadedUrl());

        // Finishing the page requests the share data, and the callback is answered before the
        // share button is clicked.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertEquals("javascript:getShareCircleData()", page.getLastEvaluatedJavascript());
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(SHARE_DATA);
        grantStorage();
        click(invite, R.id.share);
        assertTrue(shareBoardShown());
    }

    @Test
    public void h5PageGetsTheTokenCookieAndRoutesLinks() {
        login("13911150087");
        String url = "https://portal.example/h5/problem.html";
        MessageH5Activity h5 = launch(MessageH5Activity.class, intent(MessageH5Activity.class).putExtra("url", url));
        WebView web = h5.findViewById(R.id.web_page_view);
        assertEquals(url + "?apptype=android", shadowOf(web).getLastLoadedUrl());
        // The login token is set as a cookie for the page's URL.
        assertEquals("token=" + SPUtils.getInstance().getString("token"), CookieManager.getInstance().getCookie(url));

        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // After loading, the page is told openbbmApp(0) through a javascript: URL.
        assertEquals("javascript:openbbmApp(0)", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nqtt://tixianrecord");
        assertEquals(MyPointsCashOutRecordsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
