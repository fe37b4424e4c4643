/*
 * Runs phone registration and password recovery, which both go from the login screen to
 * RegisterActivity, where a mobile and the backend's printed SMS code are checked, and then to
 * SetPasswordActivity. The registration test walks every validation toast in turn and checks that
 * the backend creates the user, with the MD5 of the password, only once the password rule passes.
 * The recovery test resets a password through codeThenPassword and checks that only the new
 * password logs in. user() reads the backend state the same way the other tests do.
 */
package com.example.zncaipu.view.login;

import com.blankj.utilcode.util.EncryptUtils;
import com.example.zncaipu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J5 register by phone and J6 recover password: login screen → RegisterActivity → SetPasswordActivity. */
public class RegisterActivityTest extends AccountScreens {

    /**
     * Returns the backend's stored user for a mobile, or null when there is none. It holds the
     * state object's lock while reading, so the read cannot interleave with other code that locks
     * the same object.
     */
    private JsonObject user(String mobile) {
        synchronized (backend.getState()) {
            return backend.getState().userByMobile(mobile);
        }
    }

    @Test
    public void registerChecksMobileCodeAndPasswordRuleThenNewUserLogsIn() {
        LoginActivity login = loginScreen();
        tap(login, R.id.tv_register_user);
        RegisterActivity reg = follow(login, RegisterActivity.class);
        assertTrue(texts(reg.getWindow().getDecorView()).contains("手机号注册"));

        // A seven-digit mobile fails the format check before any code is requested.
        type(reg, R.id.edit_user, "1390000");
        tap(reg, R.id.tv_set_password);
        assertEquals("请输入正确的手机号码！", toast());
        String code = sendCode(reg, "13900000009");
        // A code that cannot match the printed one, so the backend refuses it and no screen opens.
        type(reg, R.id.edit_code, code.equals("000000") ? "000001" : "000000");
        tap(reg, R.id.tv_set_password);
        waitToast("验证码错误");
        type(reg, R.id.edit_code, code);
        tap(reg, R.id.tv_set_password);
        waitStarted(reg);
        SetPasswordActivity set = follow(reg, SetPasswordActivity.class);

        tap(set, R.id.tv_ok);
        assertEquals("请输入密码！", toast());
        type(set, R.id.edit_password1, "abcdefgh");
        tap(set, R.id.tv_ok);
        assertEquals("请再次输入密码！", toast());
        type(set, R.id.edit_password2, "abcdefgx");
        tap(set, R.id.tv_ok);
        assertEquals("密码输入不一致，请重新输入！", toast());
        type(set, R.id.edit_password2, "abcdefgh");
        tap(set, R.id.tv_ok);
        // "abcdefgh" is the same in both fields but holds only letters, one kind of element, so
        // the rule refuses it and no user is created.
        assertEquals("密码长度8-32位，须包含数字、字母、符号至少2种或以上元素", toast());
        assertNull(user("13900000009"));

        // "abc12345" has eight characters mixing letters and digits, so it passes the rule.
        type(set, R.id.edit_password1, "abc12345");
        type(set, R.id.edit_password2, "abc12345");
        tap(set, R.id.tv_ok);
        assertEquals(LoginActivity.class.getName(), waitStarted(set));
        assertEquals("注册成功", toast());
        // The backend stores the hex MD5 that EncryptUtils gives for the plain password, not the
        // password itself.
        assertEquals(EncryptUtils.encryptMD5ToString("abc12345"), user("13900000009").get("password").getAsString());
        assertTrue(passwordLogin(follow(set, LoginActivity.class), "13900000009", "abc12345"));
    }

    @Test
    public void recoveredPasswordWorksAndOldOneFails() {
        LoginActivity login = loginScreen();
        // The change-password link opens the same RegisterActivity, now titled for recovery.
        tap(login, R.id.tv_change_password);
        RegisterActivity reg = follow(login, RegisterActivity.class);
        assertTrue(texts(reg.getWindow().getDecorView()).contains("找回密码"));
        SetPasswordActivity set = codeThenPassword(reg, "13800000002", "new_pass9");
        assertEquals("密码重置成功", toast());

        LoginActivity again = follow(set, LoginActivity.class);
        // After the reset, a password other than "new_pass9" is refused for this mobile and the
        // new one logs in.
        assertFalse(passwordLogin(again, "13800000002", "123456"));
        assertTrue(passwordLogin(again, "13800000002", "new_pass9"));
    }
}
