/*
 * Tests turning points into A币. cashOut opens the screen and waits for the three tiers and the
 * account line, payWith picks a tier, presses sure and types into the pay-password dialog, and the
 * tests then read the integral back from the Store record. The screen's checks run in order: tier
 * chosen, pay password set, account bound. Records and the points log are filled through the API
 * or seeded data and read as list rows.
 */
package com.norvilor.warmtopline.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.NuanTongPublicPayPassDialog;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.nuantong.activity.NuanTongBangPhoneOneActivity;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.my.MyPointsActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsCashOutActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsCashOutRecordsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Points to A币 with its checks, the records, the points log. */
public class CashOutTest extends MeCase {

    /** The cash-out screen with its tiers and the user's account loaded. */
    private MyPointsCashOutActivity cashOut(String accountShown) {
        MyPointsCashOutActivity cashOut = launch(MyPointsCashOutActivity.class);
        RecyclerView tiers = cashOut.findViewById(R.id.recyclerView);
        // The tier list and the account line come from separate requests; waiting on both keeps
        // clicks from landing before the screen is ready.
        waitFor(() -> rows(tiers) == 3 && shown(cashOut).contains(accountShown));
        return cashOut;
    }

    private void payWith(MyPointsCashOutActivity cashOut, int tier, String password) {
        click(row(cashOut.findViewById(R.id.recyclerView), tier));
        click(cashOut, R.id.sure);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog must be the pay-password one; a failed check shows a toast or another dialog
        // instead.
        assertTrue(pay instanceof NuanTongPublicPayPassDialog);
        ((EditText) pay.findViewById(R.id.payPwdEditText)).setText(password);
    }

    @Test
    public void pointsBecomeABi() {
        Store.User user = user("13911140019", 350, "135790", true);
        MyPointsCashOutActivity cashOut = cashOut("hengwen_shop");
        assertEquals("350", ((TextView) cashOut.findViewById(R.id.integral)).getText().toString());
        payWith(cashOut, 0, "135790");
        waitFor(cashOut::isFinishing);
        // Tier 0 costs 100 points: 350 − 100 = 250.
        assertEquals(250, user.integral);
        assertEquals("转A币申请已提交", lastToast());
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        Store.User user = user("13911140020", 350, "135790", true);
        MyPointsCashOutActivity cashOut = cashOut("hengwen_shop");
        payWith(cashOut, 0, "000000");
        waitFor(() -> "支付密码错误".equals(lastToast()));
        assertFalse(cashOut.isFinishing());
        // A wrong password leaves the points untouched and the screen open.
        assertEquals(350, user.integral);
    }

    @Test
    public void cashOutAsksForTierPayPasswordAndAccount() {
        Store.User user = user("13911140021", 350, "", false);
        // With no account bound the screen shows 您还未绑定 where the account name would be.
        MyPointsCashOutActivity cashOut = cashOut("您还未绑定");
        // A missing tier is checked first, before any dialog opens.
        click(cashOut, R.id.sure);
        assertEquals("请选择提现金额", lastToast());
        click(row(cashOut.findViewById(R.id.recyclerView), 0));
        click(cashOut, R.id.sure);
        // With no pay password a dialog offers to set one, and its positive button starts
        // verification with type paypassword.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        Intent next = nextStarted();
        assertEquals(NuanTongBangPhoneOneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("paypassword", next.getStringExtra("type"));

        // Sets the password straight on the record so the next check to fail is the missing
        // account.
        user.pay_password = "135790";
        MyPointsCashOutActivity again = cashOut("您还未绑定");
        click(row(again.findViewById(R.id.recyclerView), 0));
        click(again, R.id.sure);
        assertEquals("请绑定贝贝猫账户", lastToast());
    }

    @Test
    public void recordsListTheConversions() {
        Store.User user = user("13911140022", 1200, "135790", true);
        // Two conversions made directly through the API at 100 points per A币: 1 costs 100 and 10
        // costs 1000, 1100 of the 1200 points.
        for (int price : new int[]{1, 10}) {
            Map<String, String> form = new HashMap<>();
            form.put("user_id", user.uuid);
            form.put("price", String.valueOf(price));
            form.put("integral", String.valueOf(price * 100));
            form.put("bbm_id", "8801");
            form.put("pay_password", "135790");
            // The token is issued by the store for this user, so the request runs as them without
            // a login screen.
            ApiFactoryNuanTong.getApiUtil().gettaskwithdraw("Bearer " + server.store().issueToken(user), form).blockingFirst();
        }
        MyPointsCashOutRecordsActivity records = launch(MyPointsCashOutRecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 2);
        String first = shown(row(list, 0));
        // Newest first: the 10 A币 conversion shows -1000.
        assertTrue(first, first.contains("-1000") && first.contains("10A币"));
        // 1200 − 100 − 1000 = 100.
        assertEquals(100, user.integral);
    }

    @Test
    public void pointsLogListsEarningsAndSpendings() {
        login("13900000006");
        MyPointsActivity points = launch(MyPointsActivity.class);
        RecyclerView list = points.findViewById(R.id.recyclerView);
        // Four log entries for this seeded user, the newest a daily sign-in worth +20.
        waitFor(() -> rows(list) == 4);
        String newest = shown(row(list, 0));
        assertTrue(newest, newest.contains("每日签到") && newest.contains("+20"));
    }
}
