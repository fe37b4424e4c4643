package com.example.zncaipu.view.dev;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.view.start.MainActivity;
import com.google.gson.JsonObject;
import com.ld.cool_library.util.event.EventBusUtil;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J20: the device tab lists the bound devices with their status, marks LAN replies, reloads on event 101. */
public class DeviceFragmentTest extends DevScreens {

    @Test
    public void deviceAnsweringOnTheLanIsMarkedLanOnline() throws Exception {
        onWifi();
        startDevice("ZNCP0001", "ZN-A1");
        login("13800000001", "abc123");
        RecyclerView list = deviceTab(start(MainActivity.class));
        waitFor(() -> texts(list).contains("局域网在线"));
        assertEquals(List.of("厨房蒸烤箱", "蒸烤一体机", "局域网在线"), texts(list));
    }

    @Test
    public void withoutWifiServerStatusesShowAndEvent101Reloads() {
        // user 2: ZNCP0001 (shared to it, online) and ZNCP0003 (its own, offline)
        login("13800000002", "123456");
        RecyclerView list = deviceTab(start(MainActivity.class));
        waitFor(() -> texts(list).contains("小炸锅"));
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("厨房蒸烤箱", "互联网在线", "小炸锅", "离线")));

        JsonObject b = new JsonObject();   // bound on another phone meanwhile
        b.addProperty("sn", "ZNCP0002");
        b.addProperty("user_id", "2");
        b.addProperty("admin", true);
        backend.getState().bindings.add(b);
        EventBusUtil.sendModel(101);
        waitFor(() -> texts(list).contains("智能蒸烤箱A1"));
    }
}
