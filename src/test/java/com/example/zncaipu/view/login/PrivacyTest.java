package com.example.zncaipu.view.login;

import android.view.View;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J2: the privacy dialog on a fresh install, consent stored by its enter button. */
public class PrivacyTest extends AppTest {

    @Test
    public void consentIsAskedUntilEnterIsTapped() {
        LoginActivity login = start(LoginActivity.class);
        View decor = login.getWindow().getDecorView();
        View tips = decor.findViewById(R.id.tv_privacy_tips);
        assertNotNull("privacy dialog shown", tips);
        assertTrue(texts(tips).get(0).contains("《隐私政策》"));

        // exit only closes it: a tap on login shows it again instead of logging in
        decor.findViewById(R.id.btn_exit).performClick();
        idle();
        assertNull(decor.findViewById(R.id.tv_privacy_tips));
        login.findViewById(R.id.tv_login).performClick();
        idle();
        assertNotNull(decor.findViewById(R.id.tv_privacy_tips));

        decor.findViewById(R.id.btn_enter).performClick();
        idle();
        assertNull(decor.findViewById(R.id.tv_privacy_tips));

        LoginActivity again = start(LoginActivity.class);
        assertNull(again.getWindow().getDecorView().findViewById(R.id.tv_privacy_tips));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_login).getVisibility());
    }
}
