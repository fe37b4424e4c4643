/* Stand-in for Umeng push (com.umeng): a small replacement written for this app; not the library's code. */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

/**
 * Message statistics. With no Umeng server here, a click is only logged.
 */
public class UTrack {
    private static final UTrack instance = new UTrack();

    public static UTrack getInstance(Context context) {
        return instance;
    }

    public void trackMsgClick(UMessage message) {
        Log.i("UTrack", "msg click: " + message.message_id);
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
