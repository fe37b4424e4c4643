/*
 * Checks StartActivity's routing. With no stored login it opens LoginActivity and finishes; once a
 * login is stored, it opens MainActivity.
 */
package com.example.zncaipu.view.start;

import android.content.Intent;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.view.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the start routes to login or to the main screen. */
public class StartActivityTest extends AppTest {

    @Test
    public void freshInstallOpensLoginAndStoredLoginOpensMain() {
        StartActivity first = start(StartActivity.class);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The start screen finishes itself once it has routed to login.
        assertTrue(first.isFinishing());

        // Stores user 1's login, so the next start routes to the main screen.
        login("13800000001", "abc123");
        StartActivity second = start(StartActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
