package com.example.zncaipu;

import android.app.Activity;
import android.content.Intent;

import com.example.zncaipu.view.start.StartActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine (the "phone"): boots the app under Robolectric with the backend and device
 * stand-ins running, launches StartActivity as the launcher would, and prints the screen that then shows.
 * Run with {@code mvn -q test -Dtest=StartExample}.
 */
public class StartExample extends AppTest {

    @Test
    public void start() throws Exception {
        startDevice("ZNCP0001", "ZN-A1");
        Activity launcher = start(StartActivity.class);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity screen = start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String t : texts(screen.getWindow().getDecorView())) System.out.println("  " + t);
    }
}
