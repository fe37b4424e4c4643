package com.example.zncaipu.view.wode;

import com.example.zncaipu.R;
import com.example.zncaipu.view.login.LoginActivity;
import com.example.zncaipu.view.start.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/** J31: the Mine tab shows the stored profile; with no login it opens the login screen. */
public class WodeFragmentTest extends UiSteps {

    @Test
    public void mineTabShowsProfileOrAsksToLogIn() {
        next(start(MainActivity.class), LoginActivity.class);

        login("13800000001", "abc123");
        MainActivity main = start(MainActivity.class);
        assertTrue(texts(mineTab(main)).containsAll(Arrays.asList("小厨", "男·厨师", "家乡：广东省广州市天河区",
                "现居：广东省深圳市南山区", "爱做饭的人")));
    }
}
