/*
 * Static conversions of two kinds. Resource ids become drawables and colors through the
 * application context held by utilcode's Utils. Counts of seconds or milliseconds become text. The
 * resource methods need Utils.init to have run first, as BaseCoolApplication.onCreate does.
 */
package com.ld.cool_library.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 转换工具: resources through the application context, times to text.
 */
public class ZhuanHuanUtil {

    public static Drawable getDrawable(int res) {
        return ContextCompat.getDrawable(Utils.getApp(), res);
    }

    public static int getColor(int res) {
        return ContextCompat.getColor(Utils.getApp(), res);
    }

    /**
     * 秒转时分秒, e.g. 3725 gives "01:02:05".
     */
    public static String secToTime(long seconds) {
        // Hours do not wrap at 24: 90000 seconds gives "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 秒转分钟 (whole minutes, rounded down).
     */
    public static String miao2fen(long seconds) {
        return String.valueOf(seconds / 60);
    }

    /**
     * 毫秒转 "yyyy-MM-dd HH:mm".
     */
    public static String Time2fen(long millis) {
        // A new SimpleDateFormat is made on each call, so calls never share its mutable state. The
        // default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 毫秒转 "yyyy-MM-dd".
     */
    public static String Time2nian2(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
