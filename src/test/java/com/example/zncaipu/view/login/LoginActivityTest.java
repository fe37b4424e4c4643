/*
 * Drives the login screen, with the privacy consent already given, through password login and
 * SMS-code login against the test backend. Each test first checks the client-side toasts for empty
 * or malformed fields, then a refused attempt, then a successful one. A success is judged by the
 * started MainActivity and by the login that SpDataUtil stores, whose id is the backend's id for
 * that mobile.
 */
package com.example.zncaipu.view.login;

import android.os.Looper;
import android.widget.TextView;

import com.example.zncaipu.R;
import com.example.zncaipu.base.MyAppcation;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.view.start.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 password login and J4 SMS-code login, from the login screen. */
public class LoginActivityTest extends AccountScreens {

    @Test
    public void passwordLoginChecksFieldsShowsServerMessageAndOpensMain() {
        LoginActivity a = loginScreen();
        // Both fields are empty here, and only the mobile toast appears, so the mobile check runs
        // before the password check.
        tap(a, R.id.tv_login);
        assertEquals("请输入手机号！", toast());
        type(a, R.id.edit_user, "13800000001");
        tap(a, R.id.tv_login);
        assertEquals("请输入密码！", toast());

        // passwordLogin stops waiting on either a started activity or the wrong-password toast, so
        // false means the toast came and nothing was started or stored.
        assertFalse("wrong password: the server's message", passwordLogin(a, "13800000001", "abc124"));
        assertNull(SpDataUtil.getLogin());
        // The latest dialog is the loading dialog of the refused request; it must be dismissed
        // after the error.
        assertFalse("loading hidden after the error", ShadowDialog.getLatestDialog().isShowing());
        assertTrue(passwordLogin(a, "13800000001", "abc123"));
        assertEquals(MainActivity.class.getName(), waitStarted(a));
        assertEquals("1", SpDataUtil.getLogin().getId());
        // On a successful login the push agent's alias of type "userid" is set to the same id,
        // "1".
        assertEquals("1", MyAppcation.getInstance().getmPushAgent().getAlias("userid"));
    }

    @Test
    public void codeLoginCountsDownRefusesWrongCodeAndLogsInWithPrintedOne() {
        LoginActivity a = loginScreen();
        // Switches the screen to code login; sending with no mobile typed gives the mobile-format
        // toast and requests no code.
        tap(a, R.id.tv_code_login);
        tap(a, R.id.tv_send_code);
        assertEquals("请输入正确的手机号码！", toast());

        String code = sendCode(a, "13800000002");
        TextView send = a.findViewById(R.id.tv_send_code);
        // The countdown starts at "60s". After 30 s the button is still disabled, and after 61 s
        // in total it is enabled again with its original label.
        assertEquals("60s", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());

        tap(a, R.id.tv_login);
        assertEquals("请输入验证码！", toast());
        // Picks a code that cannot equal the printed one: "000001" if the printed code is
        // "000000", otherwise "000000".
        type(a, R.id.edit_code, code.equals("000000") ? "000001" : "000000");
        tap(a, R.id.tv_login);
        waitToast("验证码错误");

        type(a, R.id.edit_code, code);
        tap(a, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), waitStarted(a));
        assertEquals("2", SpDataUtil.getLogin().getId());
    }
}
