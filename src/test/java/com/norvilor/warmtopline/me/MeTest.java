/*
 * Exercises the me tab and the settings screen with users seeded through user(). The tab must show
 * the user's nickname, position, today's and total points, and each of its buttons must start a
 * given activity. Settings changes sex through a dialog, uploads an avatar returned from an
 * ACTION_GET_CONTENT pick, and opens each profile row. It also offers a new version and logs out.
 * Tests change the seeded Store.User fields and then wait for the app to render them or write to
 * them, so the server and the test share those user objects.
 */
package com.norvilor.warmtopline.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobJLYaoQingActivity;
import com.norvilor.warmtopline.nuantong.activity.NuanTongAccountSafeActivity;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoSettingActivity;
import com.norvilor.warmtopline.ui.activity.centremodel.MessageH5Activity;
import com.norvilor.warmtopline.ui.activity.my.MyLocationActivity;
import com.norvilor.warmtopline.ui.activity.my.MyMissionControlActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsCashOutActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsCashOutRecordsActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsConversionRecordWebActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsShopWebActivity;
import com.norvilor.warmtopline.ui.activity.my.MySettingJobActivity;
import com.norvilor.warmtopline.ui.activity.my.SettingInfoActivity;
import com.norvilor.warmtopline.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The "我的" tab, the profile settings, logout. */
public class MeTest extends MeCase {

    @Test
    public void meTabShowsTheUserAndOpensItsScreens() {
        Store.User user = user("13911110008", 320, "", false);
        // Set after user() and before launch, so the tab's profile fetch reports them; the tab
        // must then show 25 next to the position.
        user.today_integral = 25;
        user.position = "暖通工程师";
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_me);
        // The integral field reading 320 means the profile answer has been drawn, and only then is
        // the whole list read.
        waitFor(() -> "320".contentEquals(((TextView) main.findViewById(R.id.integral)).getText()));
        String me = shown(main.findViewById(R.id.swipe_refresh));
        assertTrue(me, me.contains(user.nickname) && me.contains("暖通工程师") && me.contains("25"));

        // Each pair is a button id and the activity class its click must start; the loop below
        // checks them in this order on the same MainActivity.
        Object[][] buttons = {{R.id.setting_iv, NuanTongTouTiaoSettingActivity.class},
                {R.id.qiaodao, MyMissionControlActivity.class}, {R.id.jf_tx, MyPointsCashOutActivity.class},
                {R.id.jf_tx_jl, MyPointsCashOutRecordsActivity.class}, {R.id.jf_sc, MyPointsShopWebActivity.class},
                {R.id.jf_dh_jl, MyPointsConversionRecordWebActivity.class}, {R.id.integral_ll, MyPointsActivity.class},
                {R.id.yaoqing, JobJLYaoQingActivity.class}, {R.id.yaoqing2, MessageH5Activity.class}};
        for (Object[] button : buttons) {
            // Each click is matched by class name against the intent it started, so every button
            // is checked on its own.
            click(main, (Integer) button[0]);
            assertEquals(((Class<?>) button[1]).getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void settingsSaveSexAndUploadTheAvatar() throws Exception {
        Store.User user = user("13911110009", 0, "", false);
        NuanTongTouTiaoSettingActivity setting = launch(NuanTongTouTiaoSettingActivity.class);
        waitFor(() -> shown(setting).contains(user.nickname));
        click(setting, R.id.member_sex_stv);
        // Choosing 女 in the sex dialog must save sex 2 on the server's user.
        click(withText(dialog(), "女"));
        waitFor(() -> user.sex == 2);
        // Lets the sex save finish before the avatar flow begins, so the two requests are not in
        // flight together.
        waitForRequest();

        // The storage and camera permissions are granted up front; the avatar row is then expected
        // to start a content picker directly.
        shadowOf(setting.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(setting, R.id.heardimage_stv);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 8x8 JPEG is written to the cache dir so the app gets a decodable image at the
        // returned file Uri.
        File photo = new File(setting.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK to the picker's intent with the photo's Uri, as if the user had
        // chosen it.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is done once the stored avatar URL starts with the image host's avatar path
        // followed by this user's uuid.
        waitFor(() -> user.avatar.startsWith("https://img.example/avatar/" + user.uuid));
        waitFor(() -> "设置成功".equals(lastToast()));
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        Store.User user = user("13911110011", 0, "", false);
        NuanTongTouTiaoSettingActivity setting = launch(NuanTongTouTiaoSettingActivity.class);
        waitFor(() -> shown(setting).contains(user.nickname));
        // Each pair is a settings row id and the screen its click must start.
        Object[][] rows = {{R.id.member_name_stv, SettingInfoActivity.class}, {R.id.member_job_stv, MySettingJobActivity.class},
                {R.id.member_address_stv, MyLocationActivity.class}, {R.id.member_safe_stv, NuanTongAccountSafeActivity.class}};
        for (Object[] row : rows) {
            click(setting, (Integer) row[0]);
            Intent next = nextStarted();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            // Only the nickname row is checked for the current value passed as an extra under
            // SettingInfoActivity.data.
            if (row[1] == SettingInfoActivity.class) {
                assertEquals(user.nickname, next.getStringExtra(SettingInfoActivity.data));
            }
        }
    }

    @Test
    public void versionRowOffersTheLatestRelease() {
        login("13911110010");
        NuanTongTouTiaoSettingActivity setting = launch(NuanTongTouTiaoSettingActivity.class);
        click(setting, R.id.member_updata_stv);
        // The version answer arrives asynchronously, so the test waits until the latest dialog is
        // a MaterialDialog before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(shown(dialog()).contains("发现新版本 1.2.0"));
    }

    @Test
    public void exitClearsTheSessionAndTheMeTab() {
        Store.User user = user("13911110007", 320, "", false);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_me);
        // Waits until the tab shows the nickname, so the later check that it disappears means
        // something.
        waitFor(() -> shown(main.findViewById(R.id.main_container)).contains(user.nickname));
        click(main, R.id.setting_iv);
        NuanTongTouTiaoSettingActivity setting = follow(NuanTongTouTiaoSettingActivity.class);
        click(setting, R.id.exit);

        // Exit must finish settings immediately, empty the token and uuid, and set the exit flag
        // to 1.
        assertTrue(setting.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("uuid"));
        assertEquals("1", SPUtils.getInstance().getString("exit"));
        // The me tab in the still-running MainActivity must redraw as logged out: the login prompt
        // appears and the nickname is gone.
        waitFor(() -> shown(main.findViewById(R.id.main_container)).contains("点击登录"));
        assertFalse(shown(main.findViewById(R.id.main_container)).contains(user.nickname));
    }
}
