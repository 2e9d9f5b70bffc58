/*
 * Drives the SMS login screen against the test server. A malformed number is refused before any
 * code is sent, and a wrong code leaves no token stored. The right code stores the uuid and a
 * token that the server's store maps back to the same user. A second test opens the account-safety
 * screen without a session and expects the login screen and a not-logged-in toast.
 */
package com.norvilor.warmtopline.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.EditText;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.nuantong.activity.NuanTongAccountSafeActivity;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoLoginActivity;
import com.norvilor.warmtopline.utils.SPUtils;

import org.junit.Test;

/** SMS login, and the login screen opened by a request the server refuses for want of a token. */
public class LoginTest extends MeCase {

    @Test
    public void smsLoginStoresTokenAndUuid() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.user_header_imager);
        assertEquals(NuanTongTouTiaoLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        NuanTongTouTiaoLoginActivity login = launch(NuanTongTouTiaoLoginActivity.class);
        EditText phone = login.findViewById(R.id.phonenum);
        EditText code = login.findViewById(R.id.codepassword);
        // Ten digits, one fewer than the valid number used below, so the code button must refuse
        // it with a toast instead of requesting a code.
        phone.setText("1391111000");
        click(login, R.id.getcode);
        assertEquals("您输入的手机号有误!", lastToast());

        phone.setText("13911110006");
        click(login, R.id.getcode);
        waitFor(() -> "验证码已发送".equals(lastToast()));
        // The code the server issued for this phone is read back, so the test can type a right one
        // later and derive a wrong one now.
        String sent = server.lastCode("13911110006");
        // This always yields a code different from the sent one: if 111111 was sent, 222222 is
        // typed, otherwise 111111.
        code.setText(sent.equals("111111") ? "222222" : "111111");
        click(login, R.id.login);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A rejected code must leave no session behind, so the stored token is still empty.
        assertEquals("", SPUtils.getInstance().getString("token"));

        code.setText(sent);
        click(login, R.id.login);
        // The activity finishing marks a successful login, and the stored uuid and token are only
        // read after that.
        waitFor(login::isFinishing);
        Store.User user = server.store().userByPhone("13911110006");
        assertEquals(user.uuid, SPUtils.getInstance().getString("uuid"));
        // assertSame checks identity, not equality: the stored token must resolve to the very user
        // object the store holds for this phone.
        assertSame(user, server.store().userOfToken(SPUtils.getInstance().getString("token")));

        // A fresh login screen must come up with the last phone that logged in already filled in.
        NuanTongTouTiaoLoginActivity again = launch(NuanTongTouTiaoLoginActivity.class);
        assertEquals("13911110006", ((EditText) again.findViewById(R.id.phonenum)).getText().toString());
    }

    @Test
    public void requestWithoutTokenOpensLogin() {
        // Nothing logged in during this test, so the screen's first request goes out without a
        // token.
        launch(NuanTongAccountSafeActivity.class);
        assertEquals(NuanTongTouTiaoLoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("您还未登录!", lastToast());
    }
}
