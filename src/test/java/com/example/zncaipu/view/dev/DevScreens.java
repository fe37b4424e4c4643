package com.example.zncaipu.view.dev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.view.start.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the device tests do as a user: WiFi, the device tab, following the screens the app opens, the UDP clock. */
public abstract class DevScreens extends AppTest {

    /** Puts the phone on a WiFi whose DHCP info makes the app broadcast on this machine (127.255.255.255). */
    protected static void onWifi() {
        Context app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;   // 127.0.0.1, first octet in the low byte as Android stores it
        dhcp.netmask = 0x000000ff;     // 255.0.0.0
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }

    /** Shows the device tab of the main screen and returns its list. */
    protected static RecyclerView deviceTab(MainActivity main) {
        main.findViewById(R.id.i_faxian).performClick();
        idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag(DeviceFragment.class.getName()).getView();
        return tab.findViewById(R.id.rv_list);
    }

    /** Taps row {@code i} of a list. */
    protected static void tapRow(RecyclerView list, int i) {
        list.getChildAt(i).performClick();
        idle();
    }

    /** Lets the app's timers (UDP sends every 2 s, its 5 s timeout) run as if this much time passed. */
    protected static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits until {@code from} starts an activity and gives the intent, leaving it queued for {@link #follow}. */
    protected static Intent waitStarted(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }
}
