package com.example.zncaipu.view.home;

import android.content.Intent;
import android.view.View;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class FoodInfoActivityTest extends AppTest {
    private ActivityController<FoodInfoActivity> c;

    private FoodInfoActivity open(String id) {
        Intent i = new Intent().putExtra("intent_id", id);
        c = Robolectric.buildActivity(FoodInfoActivity.class, i).setup();
        return c.get();
    }

    @After
    public void close() {
        if (c != null) c.pause().stop().destroy();
    }

    @Test
    public void detail() {
        login("13800000001", "abc123");
        FoodInfoActivity a = open("2");
        waitFor(() -> texts(a.findViewById(R.id.tv_title)).size() > 0);
        idle();
        System.out.println("TEXTS " + texts(a.getWindow().getDecorView()));
    }
}
