package com.example.zncaipu.view.wode;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.view.start.MainActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the tests of issues 9/10 (Mine tab, messages, push): screens opened from intents, taps by text. */
public abstract class UiSteps extends AppTest {
    /** Taps the positive button of the confirmation shown last, after checking its question. */
    protected static void confirm(String question) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
    }

    /** A push as the push service hands it on: extra is key, value, key, value... */
    protected static UMessage push(String id, String title, String text, String... extra) {
        UMessage m = new UMessage();
        m.message_id = id;
        m.title = title;
        m.text = text;
        m.extra = new HashMap<>();
        for (int i = 0; i + 1 < extra.length; i += 2) m.extra.put(extra[i], extra[i + 1]);
        return m;
    }

    /** Delivers a notification push to the message handler the app gave the push service. */
    protected static void deliver(UMessage m) {
        Context app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getMessageHandler().getNotification(app, m);
        idle();
    }

    /** The user taps the push's notification: the service hands it to the app's click handler. */
    protected static Intent clickNotification(UMessage m) {
        Context app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, m);
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A bind request pushed to the admin of ZNCP0001 (user 1) from mobile. */
    protected static UMessage bindRequest(String id, String mobile) {
        return push(id, "设备绑定申请", "用户" + mobile + "申请绑定设备厨房蒸烤箱",
                "type", "1", "messageType", "1", "mobile", mobile, "device_sn", "ZNCP0001");
    }

    /** Selects the Mine tab of the main screen and gives its view. */
    protected static View mineTab(MainActivity main) {
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_wode);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof WodeFragment) return f.getView();
        throw new AssertionError("no Mine tab");
    }

    /** The next activity the screen started of that class. */
    protected static Intent next(Activity from, Class<?> cls) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (cls.getName().equals(i.getComponent().getClassName())) return i;
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** Taps the row showing text in a list (picker wheel or city list). */
    protected static void pick(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        throw new AssertionError(text + " not in list");
    }

    /** The shown views of a class under v, in tree order. */
    protected static <V extends View> List<V> find(View v, Class<V> cls) {
        List<V> out = new ArrayList<>();
        collect(v, cls, out);
        return out;
    }

    private static <V extends View> void collect(View v, Class<V> cls, List<V> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), cls, out);
    }

    /** Taps a shown text as a finger would: the touch goes to the nearest clickable view holding it. */
    protected static View tapText(View root, String text) {
        return touch(root, text, false);
    }

    /** Long-presses a shown text. */
    protected static View pressText(View root, String text) {
        return touch(root, text, true);
    }

    /** Lets a frame pass, so that lists changed by the last step are laid out again, as before a user's next touch. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static View touch(View root, String text, boolean longPress) {
        frame();
        for (View t : find(root, TextView.class))
            if (text.contentEquals(((TextView) t).getText())) {
                while (!(longPress ? t.isLongClickable() : t.isClickable()) && t.getParent() instanceof View)
                    t = (View) t.getParent();
                if (longPress) longPress(t);
                else t.performClick();
                idle();
                return t;
            }
        throw new AssertionError(text + " not shown");
    }
}
