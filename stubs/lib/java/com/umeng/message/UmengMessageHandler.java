/* Stand-in for Umeng push (com.umeng): a small replacement written for this app; not the library's code. */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

/**
 * Receives arriving messages: a notification message goes to getNotification, a custom (pass
 * through) message to dealWithCustomMessage.
 */
public class UmengMessageHandler {

    /**
     * The notification shown for the message: its title and text.
     */
    public Notification getNotification(Context context, UMessage message) {
        return new NotificationCompat.Builder(context, "umeng_push")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setAutoCancel(true)
                .build();
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }
}
