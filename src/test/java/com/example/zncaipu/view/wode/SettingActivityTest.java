package com.example.zncaipu.view.wode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

public class SettingActivityTest extends AppTest {

    @Test
    public void explore() {
        login("13800000001", "abc123");
        SettingActivity s = start(SettingActivity.class);
        System.out.println("TEXTS " + texts(s.getWindow().getDecorView()));
        int[] rows = {R.id.layout_user, R.id.layout_change_pwd, R.id.layout_gy, R.id.layout_huancun, R.id.layout_bb, R.id.layout_yj, R.id.layout_yszc};
        for (int id : rows) {
            s.findViewById(id).performClick();
            idle();
            Intent i = Shadows.shadowOf(s).getNextStartedActivity();
            System.out.println("ROW " + s.getResources().getResourceEntryName(id) + " -> " + (i == null ? null : i.getComponent().getClassName() + " " + i.getExtras()));
            try { Thread.sleep(1100); } catch (InterruptedException e) {}
        }
        ShadowLog.clear();
        s.findViewById(R.id.layout_py).performClick();
        idle();
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) System.out.println("LOG " + l.tag + " " + l.msg);
    }
}
