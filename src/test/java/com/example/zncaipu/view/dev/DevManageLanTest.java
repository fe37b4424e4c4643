/*
 * Exercises the device control screen over the LAN against a local device started with
 * startDevice. onWifi fakes a WiFi connection so that the app's device search reaches this
 * machine, and tapDevice follows a device list into the control screen it starts. Every screen
 * opened through open is recorded in the shared opened list; leave tears down one screen and
 * closeScreens clears the list after each test. DevManageHttpTest reuses these static helpers and
 * this cleanup. The tests press the lamp, lock, power, pause, resume and stop controls, then
 * compare the screen's labels and icons with the states the device reports, including a command
 * timeout, a dropped connection and a busy device.
 */
package com.example.zncaipu.view.dev;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.model.sendMessage.CodeFoodModel;
import com.example.zncaipu.model.sendMessage.CodeFoodStepModel;
import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.google.gson.Gson;
import com.ld.cool_library.util.event.EventBusUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24 and the LAN half of J19: the device screen on the LAN, driving the device stand-in. */
@Config(qualifiers = "w360dp-h780dp")// a phone tall enough to show the step list
public class DevManageLanTest extends AppTest {

    /**
     * Static so that DevManageHttpTest can share it; each controller stays here until leave or
     * closeScreens destroys it.
     */
    public static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Puts the phone on a WiFi whose broadcast address is 127.255.255.255 (DhcpInfo keeps the first octet low). */
    static void onWifi() {
        Context app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        dhcp.netmask = 0x000000ff;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // Reports a connected WiFi network as active; without it, a device tap falls back to
        // internet mode, as the no-WiFi toast in the other tests shows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start, resume and visible, so the returned activity is already
        // showing; the controller is kept so its lifecycle can be ended later.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /** The device list as the recipe's one-tap cook opens it (StartActivityUtil.startDevList with its noopsyche). */
    public static DevListActivity recipeDevList(String cookId) {
        SendModel m = new SendModel();
        m.setCookId(cookId);
        // Fetches the recipe detail synchronously through the app's own HTTP client and keeps only
        // getNoopsyche() of its root; blockingFirst waits for the first reply and rethrows a
        // request error.
        Object noopsyche = RxHttp.getInstance().create().qryCookDetail(m).blockingFirst().getRoot().getNoopsyche();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DevListActivity.class);
        // Serialised with Gson, because the list reads the object back from a string extra.
        return open(DevListActivity.class, i.putExtra("intent_model", new Gson().toJson(noopsyche)));
    }

    /** Taps a device of a device list and opens the screen the app then starts (LAN probe + TCP, or the fallback). */
    public static DevManageActivity tapDevice(Activity devList, String name) {
        RecyclerView rv = devList.findViewById(R.id.rv_list);
        waitFor(() -> texts(rv).contains(name));// not the empty view shown while loading
        int i = 0;
        while (!texts(rv.getChildAt(i)).contains(name)) i++;
        // Clicks the first child row whose texts include the name; the loop walks only attached
        // child views, so the row must be laid out on screen.
        rv.getChildAt(i).performClick();
        // peekNextStartedActivity leaves the intent queued for this wait; getNextStartedActivity
        // then takes it, so a later tapDevice on the same list sees no stale intent.
        waitFor(() -> shadowOf(devList).peekNextStartedActivity() != null);
        // Robolectric records startActivity rather than launching the screen, so the recorded
        // intent is replayed into a fresh controller.
        return open(DevManageActivity.class, shadowOf(devList).getNextStartedActivity());
    }

    /** A one-step task (180℃ baking, 600 s) as the task screens build it; operation 2 books it. */
    public static CodeFoodModel food(int operation, int bookCountdown) {
        CodeFoodStepModel step = new CodeFoodStepModel();
        step.setStep(1);
        step.setTemperature("180");
        step.setCookTime("600");
        step.setMode((byte) 3);
        CodeFoodModel food = new CodeFoodModel();
        food.setCookOperation(operation);
        food.setBookCountdown(bookCountdown);
        food.setCookTasks(List.of(step));
        return food;
    }

    /** The text of the latest toast (Ts shows some through a custom view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // No toast shown yet gives null, which a waitFor comparison simply treats as not matching.
        if (t == null) return null;
        // A custom-view toast carries its text in the view, so the first text found there wins; a
        // plain toast has none and falls through to ShadowToast's recorded message.
        if (t.getView() != null && !texts(t.getView()).isEmpty()) return texts(t.getView()).get(0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the positive button of the confirmation that shows. */
    public static void confirm(String message) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the message before tapping means an unexpected dialog fails the test instead of
        // being accepted.
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static int icon(Activity a, int id) {
        // getCreatedFromResId gives the drawable resource the ImageView was set from, so tests can
        // compare it with R.drawable ids such as bg55 and bg57.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Leaves a screen this class opened (the back key): it is destroyed. */
    static void leave(Activity a) {
        // An activity not in the list is ignored, and the loop returns right after removing a
        // match, so it never goes on iterating the list it just changed, which could throw
        // ConcurrentModificationException.
        for (ActivityController<?> c : opened) {
            if (c.get() == a) {
                opened.remove(c);
                c.pause().stop().destroy();
                return;
            }
        }
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // A failure while closing one screen is swallowed so that the remaining screens still
            // close.
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        // Cleared because the list is static and would otherwise carry controllers into the next
        // test.
        opened.clear();
    }

    @Test
    public void switchesPauseResumeStopAndTemperatureFollowTheDevice() throws Exception {
        onWifi();
        startDevice("ZNCP0001", "ZN-A1").setMaxCountdown(600);
        login("13800000001", "abc123");
        DevManageActivity dev = tapDevice(start(DevListActivity.class), "厨房蒸烤箱");
        // Waits until the first status reply has filled both the state text and the lock icon.
        waitFor(() -> "待机中...".equals(text(dev, R.id.tv_time_zwt)) && icon(dev, R.id.img_lock) == R.drawable.bg55);
        assertEquals(List.of("关闭设备", "轻触照亮"), List.of(text(dev, R.id.tv_close), text(dev, R.id.tv_lit_up)));

        // Each click is followed by a wait, because the label or icon updates asynchronously.
        dev.findViewById(R.id.img_lit_up).performClick();
        waitFor(() -> "轻触关闭".equals(text(dev, R.id.tv_lit_up)));
        dev.findViewById(R.id.img_lock).performClick();
        waitFor(() -> icon(dev, R.id.img_lock) == R.drawable.bg57);
        dev.findViewById(R.id.img_close).performClick();
        waitFor(() -> "打开设备".equals(text(dev, R.id.tv_close)));
        // The device's own states are checked after all three clicks, which shows the commands
        // reached it and not just that the labels changed.
        assertEquals(List.of(2, 1, 1), List.of(device.getBacklightState(), device.getBoxLampState(), device.getLockScreenState()));
        leave(dev);// the screen lets the connection go

        // a task (the recipe's one-tap cook), then pause (confirmed), resume, stop (confirmed)
        DevManageActivity cook = tapDevice(recipeDevList("8"), "厨房蒸烤箱");
        // Waits for the pause control to become visible, meaning the screen shows the task as
        // running.
        waitFor(() -> cook.findViewById(R.id.img_zt).getVisibility() == View.VISIBLE);
        waitFor(() -> text(cook, R.id.tv_tem).matches("\\d+℃") && !"25℃".equals(text(cook, R.id.tv_tem)));// 3501 frames
        cook.findViewById(R.id.img_zt).performClick();
        confirm("确定要暂停任务？");
        waitFor(() -> "烹饪已暂停".equals(text(cook, R.id.tv_time_zwt)));
        // After pausing, the button shows the resume icon hfzt and the device reports state 8.
        assertEquals(R.drawable.hfzt, icon(cook, R.id.img_zt));
        assertEquals(8, device.getCookState());
        cook.findViewById(R.id.img_zt).performClick();
        // Resuming needs no confirmation: one click brings the device back to state 6 and restores
        // the cooking countdown title.
        waitFor(() -> device.getCookState() == 6 && "烹饪倒计时:".equals(text(cook, R.id.tv_title)));
        cook.findViewById(R.id.img_tz).performClick();
        confirm("确定要停止任务？");
        waitFor(() -> "烹饪取消".equals(text(cook, R.id.tv_time_zwt)));
        // After stopping, the device reports state 10 and the stop control is hidden.
        assertEquals(10, device.getCookState());
        assertEquals(View.GONE, cook.findViewById(R.id.img_tz).getVisibility());

        // a booking, as the task screens hand it over (event 1101): the booking countdown, stop only
        EventBusUtil.sendModel(1101, new SendMessageModel<>("5002", food(2, 30)));
        waitFor(() -> "预约倒计时:".equals(text(cook, R.id.tv_title)));
        // The booking was sent with a countdown of 30, so the remaining time must lie in (25000,
        // 30000] ms: at most the full 30 s, and no more than 5 s spent before it is read.
        long left = ((CountdownView) cook.findViewById(R.id.tv_time)).getRemainTime();
        assertTrue(String.valueOf(left), left > 25000 && left <= 30000);
        assertEquals(List.of(View.GONE, View.VISIBLE), List.of(cook.findViewById(R.id.img_zt).getVisibility(),
                cook.findViewById(R.id.img_tz).getVisibility()));
    }

    @Test
    public void unansweredCommandTimesOutAndDroppedConnectionClosesTheScreen() throws Exception {
        onWifi();
        startDevice("ZNCP0001", "ZN-A1");
        login("13800000001", "abc123");
        DevManageActivity dev = tapDevice(start(DevListActivity.class), "厨房蒸烤箱");
        waitFor(() -> "待机中...".equals(text(dev, R.id.tv_time_zwt)) && "关闭设备".equals(text(dev, R.id.tv_close)));

        // From here the device ignores commands, so the app's reply timer has to fire.
        device.setAnswering(false);
        TestScheduler clock = new TestScheduler();// the reply timer's clock
        // Only the computation scheduler is swapped, and only after the screen has connected, so
        // connection setup ran in real time; the finally block restores it even if the wait fails.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            dev.findViewById(R.id.img_lit_up).performClick();
            waitFor(() -> {
                // Each poll moves the test clock by one second, so the timeout fires after however
                // many seconds it needs without the test naming that value.
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                return "发送指令超时！".equals(toast());
            });
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        // The lamp label is unchanged because the device never confirmed the command.
        assertEquals("轻触照亮", text(dev, R.id.tv_lit_up));

        // Stopping the device ends the connection; the screen then finishes itself with a
        // disconnect toast.
        device.stop();
        waitFor(dev::isFinishing);
        assertEquals("连接已断开！", toast());
    }

    @Test
    public void recipeStepsGoToAnIdleDeviceAndARunningTaskRefusesThem() throws Exception {
        onWifi();
        startDevice("ZNCP0001", "ZN-A1").setMaxCountdown(600);
        login("13800000001", "abc123");
        DevListActivity list = recipeDevList("2");// two steps of 200℃ baking
        DevManageActivity dev = tapDevice(list, "厨房蒸烤箱");
        // The list closes itself as soon as a device is picked for a recipe.
        assertTrue(list.isFinishing());
        RecyclerView steps = dev.findViewById(R.id.rv_list);
        // Both recipe steps must be laid out before the device state and the rows are read.
        waitFor(() -> steps.getChildCount() == 2);
        assertEquals(6, device.getCookState());
        assertEquals("烹饪倒计时:", text(dev, R.id.tv_title));
        assertEquals(View.VISIBLE, dev.findViewById(R.id.tv_time).getVisibility());
        TextView first = steps.getChildAt(0).findViewById(R.id.tv_mode);
        TextView second = steps.getChildAt(1).findViewById(R.id.tv_mode);
        assertEquals(List.of("烘焙", "烘焙"), List.of(first.getText().toString(), second.getText().toString()));
        assertEquals(Typeface.BOLD, first.getTypeface().getStyle());// the step now cooking
        assertEquals(Typeface.NORMAL, second.getTypeface().getStyle());

        leave(dev);
        // A second recipe goes to the same device while it is still cooking the first.
        DevManageActivity again = tapDevice(recipeDevList("8"), "厨房蒸烤箱");
        waitFor(() -> "当前已有烹饪任务，请取消后再试！".equals(toast()));
        // The device refuses the new recipe: the screen keeps the running task's two steps and the
        // device stays on step 1.
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals(1, device.getCurrentStep());
    }
}
