package com.example.zncaipu.view.wode;

import android.content.Intent;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.view.login.LoginActivity;
import com.example.zncaipu.view.start.MainActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: the Mine tab shows the stored profile; with no login it opens the login screen. */
public class WodeFragmentTest extends AppTest {

    @Test
    public void mineTabShowsProfileOrAsksToLogIn() {
        MainActivity anonymous = start(MainActivity.class);
        boolean loginOpened = false;
        for (Intent i; (i = shadowOf(anonymous).getNextStartedActivity()) != null; )
            loginOpened |= LoginActivity.class.getName().equals(i.getComponent().getClassName());
        assertTrue("login opened", loginOpened);

        login("13800000001", "abc123");
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_wode);
        idle();
        List<String> shown = texts(main.findViewById(R.id.tv_name).getRootView());
        System.out.println("TEXTS " + shown);
        assertTrue(shown.containsAll(java.util.Arrays.asList("小厨", "男·厨师", "家乡：广东省广州市天河区",
                "现居：广东省深圳市南山区", "爱做饭的人")));
    }
}
