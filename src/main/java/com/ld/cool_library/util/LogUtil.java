package com.ld.cool_library.util;

import android.util.Log;

/**
 * Log with one fixed tag. Nothing is printed when the application is not in debug.
 */
public class LogUtil {
    private static final String TAG = "cool_log";
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, "" + msg);
        }
    }

    public static void w(String msg) {
        if (debug) {
            Log.w(TAG, "" + msg);
        }
    }
}
