package com.example.zncaipu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.model.sendHttp.GetLoginModel;
import com.example.zncaipu.model.LoginModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.SpDataUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import stubs.backend.BackendServer;
import stubs.device.DeviceServer;

import static org.junit.Assert.fail;

/**
 * Shared helpers of the tests: the app under Robolectric, with the backend stand-in on this machine at the
 * address of the app's base_url setting, and the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The backend stand-in, on the port of the app's base_url setting, with fresh state for each test. */
    protected static BackendServer backend;
    /** A device stand-in started by {@link #startDevice}, stopped after the test. */
    protected DeviceServer device;

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // utilcode's SPUtils keeps its preferences object across tests: start each test as a fresh install
        SPUtils.getInstance().clear(true);
        // ButterKnife's click debouncing is a static flag re-enabled by a post to the main looper, which
        // Robolectric empties between tests: a test that ended right after a tap would leave every tap dead
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // EventBus's main-thread poster, too, keeps a flag set while its post waits in a looper that is then emptied
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        if (backend == null) {
            backend = new BackendServer();
            backend.start(8090);
        }
        backend.reset();
    }

    /** Starts the device stand-in on the app's UDP port, with its TCP server on any free port. */
    protected DeviceServer startDevice(String sn, String model) throws Exception {
        device = new DeviceServer(sn, model, 8811, 0);
        device.start();
        return device;
    }

    /** Logs in through the app's own HTTP stack and stores the user, as the login screen does on success. */
    protected static LoginModel login(String mobile, String password) {
        GetLoginModel reply = RxHttp.getInstance().create()
                .loginByUsername(SendModel.getLoginModel(mobile, password)).blockingFirst();
        SpDataUtil.setLogin(reply.getUser());
        return reply.getUser();
    }

    /** Starts an activity of the app as the system would, and keeps it to be destroyed after the test. */
    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** The same, with the intent the app's own starter builds. */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** Opens the screen that {@code from} started last, as the system would. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        if (i == null || !expected.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + i);
        }
        return start(expected, i);
    }

    /** Pauses and resumes a screen started here, as when the user comes back to it. */
    protected void pauseResume(Activity a) {
        for (ActivityController<?> c : controllers) if (c.get() == a) { c.pause().resume(); return; }
        throw new AssertionError(a + " was not started here");
    }

    /** The texts of the latest toast (the app's toasts carry their own views), null when none. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() != null ? String.join(" ", texts(t.getView())) : ShadowToast.getTextOfLatestToast();
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    protected static void longPress(View v) {
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Lets the main looper and the background threads (HTTP, sockets) run until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** All texts shown under a view, in tree order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @After
    public void destroyActivities() {
        if (device != null) device.stop();
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }
}
