/*
 * Wraps the default EventBus. register and unregister check isRegistered first, so a repeated call
 * does nothing. Every sendModel overload ends in the three-argument one, which posts a new
 * EventModel with the parts it was not given left as null.
 */
package com.ld.cool_library.util.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts EventModel on the default EventBus. A String argument goes to message, any other object
 * to data.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendModel(int code) {
        sendModel(code, null, null);
    }

    public static void sendModel(int code, String message) {
        sendModel(code, message, null);
    }

    public static void sendModel(int code, Object data) {
        sendModel(code, null, data);
    }

    /**
     * The event reaches subscribers to EventModel on the default bus. Subscribers must allow for a
     * null message or data.
     */
    public static void sendModel(int code, String message, Object data) {
        EventBus.getDefault().post(new EventModel(code, message, data));
    }
}
