/*
 * Answers Wi-Fi questions through Android's WifiManager: whether the phone's hotspot is on, and
 * which broadcast address the current Wi-Fi network uses.
 */
package com.example.zncaipu.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class IpUtil {

    //手机是否开启了热点
    public static boolean isWifiApEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            // isWifiApEnabled is not public API, so it is looked up by reflection. Any failure,
            // including a missing method, returns false.
            Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
            return (Boolean) method.invoke(wifiManager);
        } catch (Exception e) {
            return false;
        }
    }

    //当前wifi网段的广播地址
    public static InetAddress getBroadcastAddress(Context context) throws UnknownHostException {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        int broadcast = dhcp.ipAddress | ~dhcp.netmask;
        byte[] quads = new byte[4];
        //DhcpInfo里第一段在低位
        for (int k = 0; k < 4; k++) {
            // Takes the lowest byte first, so quads[0] becomes the first octet.
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        }
        return InetAddress.getByAddress(quads);
    }
}
