package com.example.zncaipu.view.login;

import android.app.Activity;
import android.widget.EditText;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests do as a user: the login screen past the privacy dialog, typing, tapping, toasts. */
abstract class AccountScreens extends AppTest {

    /** The login screen with the privacy consent given. */
    protected LoginActivity loginScreen() {
        LoginActivity a = start(LoginActivity.class);
        tap(a, R.id.btn_enter);
        return a;
    }

    /** Waits until {@code from} starts an activity and gives its class name. */
    protected static String waitStarted(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void tap(Activity a, int id) {
        a.getWindow().getDecorView().findViewById(id).performClick();
        idle();
    }

    /** Waits for a toast with this text. */
    protected static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Sends a code from the screen's send button and returns the code the backend printed. */
    protected static String sendCode(Activity a, String mobile) {
        type(a, R.id.edit_user, mobile);
        tap(a, R.id.tv_send_code);
        waitFor(() -> backend.lastCode(mobile) != null && !a.findViewById(R.id.tv_send_code).isEnabled());
        return backend.lastCode(mobile);
    }

    /** A password login on this login screen; true when it opened the main screen. */
    /** The printed code for the mobile, then the same password twice on the screen it opens; ends after its ok. */
    protected SetPasswordActivity codeThenPassword(RegisterActivity reg, String mobile, String password) {
        type(reg, R.id.edit_code, sendCode(reg, mobile));
        tap(reg, R.id.tv_set_password);
        waitStarted(reg);
        SetPasswordActivity set = follow(reg, SetPasswordActivity.class);
        type(set, R.id.edit_password1, password);
        type(set, R.id.edit_password2, password);
        tap(set, R.id.tv_ok);
        assertEquals(LoginActivity.class.getName(), waitStarted(set));
        return set;
    }

    protected static boolean passwordLogin(LoginActivity a, String mobile, String password) {
        type(a, R.id.edit_user, mobile);
        type(a, R.id.edit_password, password);
        ShadowToast.reset();
        tap(a, R.id.tv_login);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null || "密码错误".equals(toast()));
        return shadowOf(a).peekNextStartedActivity() != null;
    }
}
