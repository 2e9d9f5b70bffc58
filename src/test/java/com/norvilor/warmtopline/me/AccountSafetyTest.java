/*
 * Covers the account-safety screens for users made with the user helper, whose second and third
 * arguments appear below as the user's integral and pay_password. Screens that send codes are
 * checked against server.lastCode, which returns the latest code sent to a phone, and saved
 * changes are read straight from the Store.User the test holds. Flows that move on start the next
 * screen by intent, which nextStarted reads.
 */
package com.norvilor.warmtopline.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.nuantong.activity.NuanTongAccountSafeActivity;
import com.norvilor.warmtopline.nuantong.activity.NuanTongBandbbmActivity;
import com.norvilor.warmtopline.nuantong.activity.NuanTongBangPhoneActivity;
import com.norvilor.warmtopline.nuantong.activity.NuanTongBangPhoneOneActivity;
import com.norvilor.warmtopline.nuantong.activity.NuanTongPayPasswordActivity;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.view.PasswordView;

import org.junit.Test;

/** Account safety, verifying the phone, a new phone, the pay password, binding a BBM account. */
public class AccountSafetyTest extends MeCase {

    @Test
    public void safetyShowsTheAccountAndOpensVerification() {
        // An empty pay password is what the screen shows as 未设置, and the last argument set to true
        // gives the account name it shows.
        user("13911130013", 0, "", true);
        NuanTongAccountSafeActivity safe = launch(NuanTongAccountSafeActivity.class);
        waitFor(() -> shown(safe).contains("13911130013"));
        assertTrue(shown(safe).contains("未设置"));
        assertTrue(shown(safe).contains("恒温暖通商行"));
        click(safe, R.id.safe_pay_stv);
        Intent next = nextStarted();
        assertEquals(NuanTongBangPhoneOneActivity.class.getName(), next.getComponent().getClassName());
        // The verify screen gets the phone plus a type naming what it leads to: paypassword here,
        // bandbbm in the next test.
        assertEquals("13911130013", next.getStringExtra("telephone"));
        assertEquals("paypassword", next.getStringExtra("type"));
    }

    @Test
    public void phoneCodeIsCheckedBeforeTheNextStep() {
        String phone = "13911130014";
        user(phone, 0, "", false);
        NuanTongBangPhoneOneActivity verify = launch(NuanTongBangPhoneOneActivity.class,
                intent(NuanTongBangPhoneOneActivity.class).putExtra("telephone", phone).putExtra("type", "bandbbm"));
        // Opening the screen sends a code by itself; waitForRequest lets that request finish
        // before a code is typed.
        waitFor(() -> server.lastCode(phone) != null);
        waitForRequest();
        String sent = server.lastCode(phone);
        EditText code = verify.findViewById(R.id.codeEditText);
        // Types a code that surely differs from the sent one: if 111111 was sent, 222222 is used,
        // otherwise 111111.
        code.setText(sent.equals("111111") ? "222222" : "111111");
        click(verify, R.id.butten);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(verify.isFinishing());

        // Asking again must send a different code, so the first one no longer matches.
        click(verify, R.id.getcode);
        waitFor(() -> !sent.equals(server.lastCode(phone)));
        waitForRequest();
        code.setText(server.lastCode(phone));
        click(verify, R.id.butten);
        waitFor(verify::isFinishing);
        // With type bandbbm a correct code finishes this screen and starts the bind screen.
        assertEquals(NuanTongBandbbmActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void boundPhoneIsChanged() {
        Store.User user = user("13911130015", 0, "", false);
        NuanTongBangPhoneActivity change = launch(NuanTongBangPhoneActivity.class);
        click(change, R.id.getcode);
        // With the phone field empty, getcode refuses before any request, so the toast is there at
        // once.
        assertEquals("您输入的手机号有误!", lastToast());
        ((EditText) change.findViewById(R.id.userNameEdit)).setText("13911139015");
        click(change, R.id.getcode);
        waitFor(() -> server.lastCode("13911139015") != null);
        ((EditText) change.findViewById(R.id.passwordEdit)).setText(server.lastCode("13911139015"));
        click(change, R.id.butten);
        waitFor(change::isFinishing);
        // The new number is written to the user record the test holds.
        assertEquals("13911139015", user.phone);
    }

    @Test
    public void payPasswordNeedsSixDigits() {
        Store.User user = user("13911130016", 0, "", false);
        NuanTongPayPasswordActivity pay = launch(NuanTongPayPasswordActivity.class);
        PasswordView password = pay.findViewById(R.id.password);
        // The button is checked before each key, so it must still be disabled after five digits
        // and turn on only with the sixth.
        for (char digit : "246810".toCharArray()) {
            assertFalse(pay.findViewById(R.id.butten).isEnabled());
            // Maps a digit char to its key code, e.g. '4' gives KEYCODE_0 + 4, which is KEYCODE_4
            // since digit key codes are consecutive.
            int key = KeyEvent.KEYCODE_0 + digit - '0';
            password.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertTrue(pay.findViewById(R.id.butten).isEnabled());
        click(pay, R.id.butten);
        waitFor(pay::isFinishing);
        assertEquals("246810", user.pay_password);
    }

    @Test
    public void bbmAccountIsBound() {
        Store.User user = user("13911130017", 0, "", false);
        NuanTongBandbbmActivity bind = launch(NuanTongBandbbmActivity.class);
        ((EditText) bind.findViewById(R.id.userNameEdit)).setText("15600000002");
        click(bind, R.id.getcode);
        waitFor(() -> server.lastCode("15600000002") != null);
        ((EditText) bind.findViewById(R.id.passwordEdit)).setText(server.lastCode("15600000002"));
        click(bind, R.id.butten);
        waitFor(bind::isFinishing);
        // The bound account's username and a model of 2 are written to the record once the code
        // for 15600000002 is accepted.
        assertEquals("xiaoli", user.bbm.username);
        assertEquals(2, user.model);
    }
}
