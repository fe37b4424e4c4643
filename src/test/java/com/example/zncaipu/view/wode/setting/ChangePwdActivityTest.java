/*
 * Walks the two-step password change from settings. ChangePwdActivity sends a code to the stored
 * mobile and checks it. ChangePwd2Activity then takes the new password twice and sends the user to
 * the login screen. The first test confirms the new password logs in and the backend rejects the
 * old one. The second covers each validation toast and the error dialog in order, and sendCode
 * reads the sent code from the test backend so the flow can go on.
 */
package com.example.zncaipu.view.wode.setting;

import android.view.View;
import android.widget.TextView;

import com.example.zncaipu.R;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.view.login.LoginActivity;
import com.example.zncaipu.view.wode.SettingActivity;
import com.example.zncaipu.view.wode.SettingScreens;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J40: change the password with a code sent to the account's mobile. */
public class ChangePwdActivityTest extends SettingScreens {

    private static final String MOBILE = "13800000001";

    @Test
    public void codeToTheStoredMobileThenNewPasswordLogsIn() {
        SettingActivity s = settings(MOBILE, "abc123");
        ChangePwdActivity c = row(s, R.id.layout_change_pwd, ChangePwdActivity.class);
        // Before a code is sent, the screen shows the mobile from the stored login. Afterwards it
        // shows the sent notice and a 60s countdown.
        assertEquals(Arrays.asList("返回", "修改密码", "手机号码：" + MOBILE, "获取验证码", "下一步"), texts(c.getWindow().getDecorView()));

        String code = sendCode(c);
        assertEquals(Arrays.asList("返回", "修改密码", "验证短信已发送到" + MOBILE, "60s", "收不到验证码？", "下一步"),
                texts(c.getWindow().getDecorView()));
        assertEquals("验证码已发送", toast());
        type(c, R.id.edit_code, code);
        tap(c, R.id.tv_save);
        // The code check is asynchronous, so the test waits until it succeeds and the next screen
        // has been started.
        waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);

        ChangePwd2Activity c2 = follow(c, ChangePwd2Activity.class);
        type(c2, R.id.edit_pwd1, "newpass1");
        type(c2, R.id.edit_pwd2, "newpass1");
        tap(c2, R.id.tv_save);
        waitFor(() -> shadowOf(c2).peekNextStartedActivity() != null);
        assertEquals("密码修改成功", toast());
        follow(c2, LoginActivity.class);
        // Logging in with the new password returns user id 1. The old password, sent straight to
        // the login API, is refused with "密码错误".
        assertEquals("1", login(MOBILE, "newpass1").getId());
        assertEquals("密码错误", RxHttp.getInstance().create()
                .loginByUsername(SendModel.getLoginModel(MOBILE, "abc123")).blockingFirst().getMsg());
    }

    @Test
    public void codeAndPasswordsAreChecked() {
        ChangePwdActivity c = row(settings(MOBILE, "abc123"), R.id.layout_change_pwd, ChangePwdActivity.class);
        assertEquals(View.INVISIBLE, c.findViewById(R.id.tv_code_error).getVisibility());
        assertEquals("请输入验证码！", toastOf(c, R.id.tv_save));
        String code = sendCode(c);
        tap(c, R.id.tv_code_error);
        assertEquals(Arrays.asList("请检查手机网络是否正常，或稍后再行获取验证码！", "确定"), dialog());
        confirm();
        // Picks a code sure to differ from the sent one: "000000", or "111111" when "000000" is
        // the code that was sent.
        type(c, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        tap(c, R.id.tv_save);
        // A wrong code is reported only by a toast, and no screen starts.
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals(null, shadowOf(c).peekNextStartedActivity());

        type(c, R.id.edit_code, code);
        tap(c, R.id.tv_save);
        waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
        ChangePwd2Activity c2 = follow(c, ChangePwd2Activity.class);
        assertEquals("请输入密码!", toastOf(c2, R.id.tv_save));
        type(c2, R.id.edit_pwd1, "newpass1");
        assertEquals("请再次输入密码!", toastOf(c2, R.id.tv_save));
        type(c2, R.id.edit_pwd2, "newpass2");
        assertEquals("密码输入不一致，请重新输入！", toastOf(c2, R.id.tv_save));
        // The checks run in order: empty first field, empty second field, mismatch, then the
        // content rule. "abcdefgh" has eight characters but only letters, so it fails the
        // two-kinds rule.
        type(c2, R.id.edit_pwd1, "abcdefgh");
        type(c2, R.id.edit_pwd2, "abcdefgh");
        assertEquals("密码长度8-32位，须包含数字、字母、符号至少2种或以上元素", toastOf(c2, R.id.tv_save));
        assertFalse(c2.isFinishing());
        assertEquals(null, shadowOf(c2).peekNextStartedActivity());
    }

    /** Taps "获取验证码" and gives the code the backend sent, once the countdown runs. */
    private static String sendCode(ChangePwdActivity c) {
        TextView send = c.findViewById(R.id.tv_send_code);
        tap(c, R.id.tv_send_code);
        // Waits both for the backend to have recorded a code for the mobile and for the countdown
        // to disable the send button, so the code returned is the one just sent.
        waitFor(() -> backend.lastCode(MOBILE) != null && !send.isEnabled());
        return backend.lastCode(MOBILE);
    }
}
