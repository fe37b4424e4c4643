package com.example.zncaipu.view.dev;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TaskProbeTest extends AppTest {
    @Test
    public void probe() {
        login("13800000001", "abc123");
        DevInfoModel dev = RxHttp.getInstance().create().qryDeviceListByMobile(new SendModel()).blockingFirst().getAllData().get(0);
        System.out.println("DEV " + new Gson().toJson(dev));
        Intent i = new Intent();
        i.putExtra("intent_model", new Gson().toJson(dev));
        i.putExtra("intent_Type", false);
        i.putExtra("intent_http", true);
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class, i).setup().get();
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("蒸"));
        System.out.println("TEXTS " + texts(a.getWindow().getDecorView()));
        a.findViewById(R.id.layout_start).performClick();
        idle();
        System.out.println("finishing " + a.isFinishing() + " toast " + ShadowToast.getTextOfLatestToast());
    }
}
