/* Stand-in for Umeng push (com.umeng): a small replacement written for this app; not the library's code. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Receives taps on push notifications whose action is custom.
 */
public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
