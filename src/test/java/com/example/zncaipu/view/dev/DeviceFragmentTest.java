package com.example.zncaipu.view.dev;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.view.start.MainActivity;
import com.google.gson.JsonObject;
import com.ld.cool_library.util.event.EventBusUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: the device tab lists the bound devices with their status, marks LAN replies, reloads on event 101. */
public class DeviceFragmentTest extends AppTest {

    /** Puts the phone on a WiFi whose DHCP info makes the app broadcast on this machine (127.255.255.255). */
    static void onWifi() {
        Context app = ApplicationProvider.getApplicationContext();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;   // 127.0.0.1, first octet in the low byte
        dhcp.netmask = 0x000000ff;     // 255.0.0.0
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }

    /** Opens the main screen on the device tab and returns its list. */
    static RecyclerView deviceTab(MainActivity main) {
        main.findViewById(R.id.i_faxian).performClick();
        idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag(DeviceFragment.class.getName()).getView();
        return tab.findViewById(R.id.rv_list);
    }

    @Test
    public void listShowsStatusesAndLanMarkAndReloadsOnEvent101() throws Exception {
        // user 2: ZNCP0001 (shared, online) and ZNCP0003 (own, offline); no WiFi: server statuses only
        login("13800000002", "123456");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = deviceTab(main);
        waitFor(() -> texts(list).contains("小炸锅"));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("厨房蒸烤箱", "互联网在线", "小炸锅", "离线")));

        // a device bound elsewhere shows after event 101
        JsonObject b = new JsonObject();
        b.addProperty("sn", "ZNCP0002");
        b.addProperty("user_id", "2");
        b.addProperty("admin", true);
        backend.getState().bindings.add(b);
        EventBusUtil.sendModel(101);
        waitFor(() -> texts(list).contains("智能蒸烤箱A1"));
    }

    @Test
    public void deviceAnsweringOnTheLanIsMarkedLanOnline() throws Exception {
        onWifi();
        startDevice("ZNCP0001", "ZN-A1");
        login("13800000001", "abc123");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = deviceTab(main);
        waitFor(() -> texts(list).contains("局域网在线"));
        assertEquals(List.of("厨房蒸烤箱", "蒸烤一体机", "局域网在线"), texts(list));
    }
}
