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

/** The update check against the stand-in server, and its version rule. */
@RunWith(RobolectricTestRunner.class)
public class UpdataClassTest {

    @Test
    public void updateCheckOffersTheDownloadOfANewerVersion() throws InterruptedException {
        StandInServer.shared();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new UpdataClass(activity, true).updata();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!(ShadowDialog.getLatestDialog() instanceof MaterialDialog) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog);
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApiUrlBase.apk_down, intent.getDataString());
    }

    @Test
    public void onlyAStrictlyNewerVersionCounts() {
        assertTrue(UpdataClass.isNewVersion("1.10.0", "1.9.2"));
        assertTrue(UpdataClass.isNewVersion("1.0.1", null));
        assertFalse(UpdataClass.isNewVersion("1.2", "1.2.0"));
        assertFalse(UpdataClass.isNewVersion("1.2.0", "1.3"));
        assertFalse(UpdataClass.isNewVersion("", "1.0"));
    }
}
