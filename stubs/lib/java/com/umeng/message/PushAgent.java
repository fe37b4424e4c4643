/* Stand-in for Umeng push (com.umeng): a small replacement written for this app; not the library's code. */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The push client. Registration gives a device token made here; aliases are kept here and
 * always succeed; the handlers the app sets are kept so that a message can be handed to them as
 * the push service would (getMessageHandler / getNotificationClickHandler). Callbacks run on the
 * main thread.
 */
public class PushAgent {
    private static PushAgent instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> aliases = new HashMap<>();
    private String deviceToken;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    /**
     * App-start statistics; nothing to do without a Umeng server.
     */
    public void onAppStart() {
    }

    public void setAlias(final String alias, final String aliasType, final UTrack.ICallBack callBack) {
        aliases.put(aliasType, alias);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(true, "alias " + aliasType + "=" + alias + " set");
            }
        });
    }

    public void deleteAlias(final String alias, final String aliasType, final UTrack.ICallBack callBack) {
        aliases.remove(aliasType);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(true, "alias " + aliasType + "=" + alias + " deleted");
            }
        });
    }

    /**
     * The alias set for aliasType, or null.
     */
    public String getAlias(String aliasType) {
        return aliases.get(aliasType);
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
