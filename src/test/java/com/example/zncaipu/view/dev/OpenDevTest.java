/*
 * Checks which mode a tap in the device tab opens the control screen in. On the loopback WiFi with
 * an answering device, the intent carries intent_Type false and a device model holding the address
 * and TCP port that were found. Without WiFi, or on WiFi with no answer within 5 s, it carries
 * intent_Type true and no device model. opened checks the target screen and decodes the
 * intent_model JSON, so both cases can be compared field by field.
 */
package com.example.zncaipu.view.dev;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.util.SocketTcpList;
import com.example.zncaipu.view.start.MainActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: a tap on a device opens it in LAN mode when it answers on the WiFi, else in internet mode. */
public class OpenDevTest extends DevScreens {

    /** The device tab of user 1 (ZNCP0001) once listed. */
    private RecyclerView devices(MainActivity main) {
        RecyclerView list = deviceTab(main);
        waitFor(() -> texts(list).contains("厨房蒸烤箱"));
        return list;
    }

    private static DevInfoModel opened(Intent i) {
        // Fails unless the intent targets DevManageActivity, so the decoded model is known to
        // belong to the device screen.
        assertEquals(DevManageActivity.class.getName(), i.getComponent().getClassName());
        return new Gson().fromJson(i.getStringExtra("intent_model"), DevInfoModel.class);
    }

    @After
    public void closeLan() {
        // The LAN handshake leaves a TCP connection in the app's shared socket list; removing
        // every entry after each test keeps it from reaching the next one.
        SocketTcpList.getInstance().removeAll();
    }

    @Test
    public void deviceAnsweringOnTheWifiOpensInLanMode() throws Exception {

        onWifi();
        startDevice("ZNCP0001", "ZN-A1");
        login("13800000001", "abc123");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = devices(main);
        tapRow(list, 0);
        Intent i = waitStarted(main);
        // The default here is true, so the check passes only if the extra was explicitly set to
        // false for LAN mode.
        assertFalse(i.getBooleanExtra("intent_Type", true));
        DevInfoModel dev = opened(i);
        assertEquals("ZNCP0001", dev.getSn());
        assertEquals("127.0.0.1", dev.getDevModel().getIp());
        assertEquals(device.getTcpPort(), dev.getDevModel().getTcpPort());
        assertEquals(1, device.getClientCount());   // the handshake's connection stays open for the device screen
    }

    @Test
    public void withoutWifiOrAnswerItOpensInInternetMode() {
        login("13800000001", "abc123");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = devices(main);
        tapRow(list, 0);
        assertEquals("未连接wifi 进入互联网操作", toast());
        Intent i = shadowOf(main).getNextStartedActivity();
        // The default here is false, so only an explicit true passes.
        assertTrue(i.getBooleanExtra("intent_Type", false));
        assertNull(opened(i).getDevModel());

        onWifi();   // on a WiFi where the device does not answer
        tapRow(list, 0);
        // On WiFi the app searches first, so nothing has started yet; the internet fallback comes
        // only after 5 s have passed.
        assertNull(shadowOf(main).getNextStartedActivity());
        pass(5);
        assertEquals("搜索设备超时！ 进入互联网操作", toast());
        assertTrue(opened(shadowOf(main).getNextStartedActivity()).getSn().equals("ZNCP0001"));
    }
}
