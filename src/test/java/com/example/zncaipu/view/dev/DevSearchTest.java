package com.example.zncaipu.view.dev;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J21, the LAN search: a device answering every request is listed once; with no answer, the same-WiFi dialog. */
public class DevSearchTest extends DevScreens {

    /** The search for the A1 model, with the extra the WiFi screen passes on. */
    private DevSearchActivity searchA1() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DevSearchActivity.class);
        i.putExtra("intent_model", "{\"name\":\"智能蒸烤箱A1\",\"model\":\"ZN-A1\",\"productModelKey\":\"zncp_a1\",\"deviceCategory\":\"steam_oven\"}");
        return start(DevSearchActivity.class, i);
    }

    @Test
    public void answersListEachDeviceOnceAndNoAnswerShowsSameWifiDialog() throws Exception {
        onWifi();
        login("13800000003", "qwe123");
        startDevice("ZNCP0002", "ZN-A1");
        DevSearchActivity search = searchA1();
        RecyclerView found = search.findViewById(R.id.rv_dev);
        waitFor(() -> texts(found).contains("ZNCP0002"));
        pass(2);   // the app asks again: a second answer from the same device
        waitFor(() -> device.getUdpReplies() == 2);
        Thread.sleep(50);   // the answer crosses loopback to the app's receiver before the 5 s timeout runs
        pass(3);
        assertEquals(List.of("ZN-A1", "ZNCP0002"), texts(found));
        assertEquals("设备搜索完毕!", ((TextView) search.findViewById(R.id.tv_type)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        device.stop();
        DevSearchActivity none = searchA1();
        pass(5);
        assertEquals("错误：搜索设备超时！", ((TextView) none.findViewById(R.id.tv_type)).getText().toString());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(texts(d.getWindow().getDecorView()).containsAll(List.of("搜索附近设备失败", "请确保手机和设备连接的是【 同一个WiFi 】")));
    }
}
