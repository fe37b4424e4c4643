/* Stand-in for Umeng push (com.umeng): a small replacement written for this app; not the library's code. */
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Keeps the app key and channel the app registers with; there is no Umeng server here.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
