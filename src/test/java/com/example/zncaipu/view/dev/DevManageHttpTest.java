package com.example.zncaipu.view.dev;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.ld.cool_library.util.event.EventBusUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import stubs.backend.CloudDevice;

import static com.example.zncaipu.view.dev.DevManageLanTest.confirm;
import static com.example.zncaipu.view.dev.DevManageLanTest.food;
import static com.example.zncaipu.view.dev.DevManageLanTest.opened;
import static com.example.zncaipu.view.dev.DevManageLanTest.recipeDevList;
import static com.example.zncaipu.view.dev.DevManageLanTest.tapDevice;
import static com.example.zncaipu.view.dev.DevManageLanTest.text;
import static com.example.zncaipu.view.dev.DevManageLanTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J25 and the internet half of J19: the device screen without WiFi, through the backend stand-in's receiveDeviceComm. */
@Config(qualifiers = "w360dp-h780dp")
public class DevManageHttpTest extends AppTest {

    /** The clock of the screen's 15-second poll (an RxJava interval). */
    private final TestScheduler clock = new TestScheduler();

    /**
     * The poll on a test clock; the requests (subscribed on io) made at once, in order, so that no reply of an
     * earlier refresh is still on its way, to land after a later one, when the test changes the cloud.
     */
    @Before
    public void pollClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void closeScreens() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
        RxJavaPlugins.setIoSchedulerHandler(null);
        new DevManageLanTest().closeScreens();
    }

    /** Runs the poll's first tick (time 0). */
    private boolean firstPoll() {
        clock.triggerActions();
        return true;
    }

    @Test
    public void pollSwitchesStartPauseResumeStop() {
        login("13800000001", "abc123");
        DevManageActivity dev = tapDevice(start(DevListActivity.class), "厨房蒸烤箱");// no WiFi: internet mode
        assertEquals("未连接wifi 进入互联网操作", toast());
        TextView state = dev.findViewById(R.id.tv_time_zwt);
        TextView lamp = dev.findViewById(R.id.tv_lit_up);
        waitFor(() -> firstPoll() && "待机中...".equals(state.getText().toString()) && "轻触照亮".equals(lamp.getText().toString()));
        CloudDevice cloud = backend.getState().cloud("ZNCP0001");

        dev.findViewById(R.id.img_lit_up).performClick();
        waitFor(() -> "设置成功".equals(toast()));
        assertEquals(1, cloud.boxLampState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> "轻触关闭".equals(lamp.getText().toString()));

        // start cooking as the task screens do over the internet (event 1102 with the bare CodeFoodModel)
        EventBusUtil.sendModel(1102, food(1, 0));
        waitFor(() -> "开始烹饪".equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> dev.findViewById(R.id.img_zt).getVisibility() == View.VISIBLE && "180℃".equals(text(dev, R.id.tv_tem)));
        assertEquals("烹饪倒计时:", text(dev, R.id.tv_title));

        dev.findViewById(R.id.img_zt).performClick();
        confirm("确定要暂停任务？");
        waitFor(() -> "暂停成功！".equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> "烹饪已暂停".equals(state.getText().toString()));
        dev.findViewById(R.id.img_zt).performClick();
        waitFor(() -> "恢复成功！".equals(toast()));
        assertEquals(6, cloud.cookState);
        dev.findViewById(R.id.img_tz).performClick();
        confirm("确定要停止任务？");
        waitFor(() -> "停止成功！".equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> "烹饪取消".equals(state.getText().toString()));

        // what changes elsewhere shows at the next poll, 15 s on
        cloud.set("boxLampState", 2);
        clock.advanceTimeBy(14, TimeUnit.SECONDS);
        idle();
        assertEquals("轻触关闭", lamp.getText().toString());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> "轻触照亮".equals(lamp.getText().toString()));
    }

    @Test
    public void recipeStepsGoToTheIdleDeviceThroughTheBackend() {
        login("13800000001", "abc123");
        DevManageActivity dev = tapDevice(recipeDevList("2"), "厨房蒸烤箱");
        RecyclerView steps = dev.findViewById(R.id.rv_list);
        waitFor(() -> firstPoll() && "开始烹饪".equals(toast()));
        assertEquals(6, backend.getState().cloud("ZNCP0001").cookState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> steps.getChildCount() == 2);
        assertEquals("烹饪倒计时:", text(dev, R.id.tv_title));
    }

    @Test
    public void offlineDeviceIsNotAsked() {
        login("13800000002", "123456");// ZNCP0003 is its offline device
        DevManageActivity dev = tapDevice(start(DevListActivity.class), "小炸锅");
        waitFor(() -> firstPoll() && "设备离线".equals(toast()));
        assertEquals("-----", text(dev, R.id.tv_time_zwt));
    }
}
