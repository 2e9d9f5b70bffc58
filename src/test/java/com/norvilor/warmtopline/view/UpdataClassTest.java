/*
 * Runs UpdataClass's update check with a faked installed version against StandInServer and checks
 * the outcome shown to the user. The helper waits for either a MaterialDialog offering the
 * download or a toast; the tests then press the dialog's download button or read the toast. A
 * third test calls isNewVersion directly on version strings.
 */
package com.norvilor.warmtopline.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norvilor.warmtopline.netpublic.ApiUrlBase;
import com.norvilor.warmtopline.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check against the stand-in server (latest Android version there: 1.2.0). */
@RunWith(RobolectricTestRunner.class)
public class UpdataClassTest {

    /**
     * Starts StandInServer, sets the installed version, runs the check, then waits until a
     * MaterialDialog or a toast appears.
     */
    private AppCompatActivity checkWithAppVersion(String appVersion) throws InterruptedException {
        StandInServer.shared();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Overwrites versionName in Robolectric's package info for this app, so the check reads
        // appVersion as the installed version.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = appVersion;
        new UpdataClass(activity, true).updata();
        long deadline = System.currentTimeMillis() + 10_000;
        // The check answers asynchronously: each pass runs the tasks queued on the main looper and
        // sleeps 20 ms; after 10 s the loop gives up, so a check that never answers fails the
        // assertions instead of hanging.
        while (!(ShadowDialog.getLatestDialog() instanceof MaterialDialog) && ShadowToast.getLatestToast() == null
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void aNewerServerVersionOffersTheDownload() throws InterruptedException {
        // 1.1.9 is older than the server's 1.2.0, so the download dialog is expected.
        AppCompatActivity activity = checkWithAppVersion("1.1.9");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog);
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();

        // The positive button is expected to start an activity whose data is the apk_down address.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApiUrlBase.apk_down, intent.getDataString());
    }

    @Test
    public void theSameVersionIsReportedUpToDate() throws InterruptedException {
        // "1.2" against "1.2.0" counts as equal: no dialog, only the up-to-date toast.
        checkWithAppVersion("1.2");
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionsCompareNumericallyPartByPart() {
        // Parts compare as numbers, 10 > 9, although "1.10.0" sorts before "1.9.2" as text.
        assertTrue(UpdataClass.isNewVersion("1.10.0", "1.9.2"));
        // A null second version counts as older than any real one.
        assertTrue(UpdataClass.isNewVersion("1.0.1", null));
        // Second parts 2 < 3, so 1.2.0 is not newer than 1.3.
        assertFalse(UpdataClass.isNewVersion("1.2.0", "1.3"));
    }
}
