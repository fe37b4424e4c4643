package com.example.zncaipu.view.wode;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.base.MyAppcation;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** What the settings tests do as a user: open the screen a tap started, type, tap, read toasts and dialogs. */
public abstract class SettingScreens extends AppTest {

    /** Logs in and opens the settings screen. */
    protected SettingActivity settings(String mobile, String password) {
        login(mobile, password);
        return start(SettingActivity.class);
    }

    /** Taps the settings row and opens the screen it starts. */
    protected <T extends Activity> T row(Activity settings, int id, Class<T> expected) {
        tap(settings, id);
        return follow(settings, expected);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Taps a view and gives the toast it showed at once. */
    protected static String toastOf(Activity a, int id) {
        ShadowToast.reset();
        tap(a, id);
        return toast();
    }

    /** The texts of the dialog shown last, or an empty list when it is not showing. */
    protected static List<String> dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : new ArrayList<>();
    }

    /** Taps a button (DialogInterface.BUTTON_*) of the dialog shown last. */
    protected static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        }
        idle();
    }

    protected static void confirm() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Records each request the app hands to the WeChat SDK, with what the SDK answered, and passes it on to
     * the SDK the app created (WeChat is not installed here, so the SDK refuses it).
     */
    protected static List<Object[]> recordWxRequests() throws ReflectiveOperationException {
        List<Object[]> sent = new ArrayList<>();
        Field f = MyAppcation.class.getDeclaredField("api");
        f.setAccessible(true);
        IWXAPI real = (IWXAPI) f.get(MyAppcation.getInstance());
        f.set(MyAppcation.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, m, args) -> {
                    try {
                        Object r = m.invoke(real, args);
                        if (m.getName().equals("sendReq")) sent.add(new Object[]{(BaseReq) args[0], r});
                        return r;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
        return sent;
    }
}
