/*
 * Runs the task screen from the device control screen and checks where the task is sent.
 * deviceScreen opens the control screen in either mode. For LAN, it first points the device model
 * at the local device's TCP port and waits for the app's shared socket list to connect; for
 * internet, it only sets intent_Type. The first test picks a default mode, temperature and time,
 * and expects the device to start cooking and echo the step back. The second picks a custom mode,
 * books it through the time dialog, and expects event 1102 and a change in the backend's cook
 * state.
 */
package com.example.zncaipu.view.dev;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.zncaipu.R;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.DevModel;
import com.example.zncaipu.model.sendMessage.CodeFoodModel;
import com.example.zncaipu.util.SocketTcpList;
import com.example.zncaipu.util.TcpConnectListener;
import com.example.zncaipu.widget.DevTimeDialog;
import com.google.gson.Gson;
import com.ld.cool_library.util.event.EventModel;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26: a single task from the device screen, default or custom mode, started now or booked. */
public class TaskActivityTest extends TaskScreens {

    /** The device screen as the device list opens it: on the LAN (TCP to the device) or over the internet. */
    private DevManageActivity deviceScreen(DevInfoModel dev, boolean http) {
        if (!http) {
            dev.setDevModel(new DevModel("127.0.0.1", device.getTcpPort()));
            AtomicBoolean connected = new AtomicBoolean();
            // onError is left empty, so a failed connection shows up only as the following wait
            // timing out.
            SocketTcpList.getInstance().open(dev.getDevModel(), new TcpConnectListener() {
                public void onSuccess() { connected.set(true); }
                public void onError(String error) { }
            });
            waitFor(connected::get);
        }
        Intent i = new Intent();
        i.putExtra("intent_model", new Gson().toJson(dev));
        // true selects internet mode and false selects LAN mode, matching what the device list
        // passes.
        i.putExtra("intent_Type", http);
        return start(DevManageActivity.class, i);
    }

    @Test
    public void defaultModeStartedNowRunsOnTheDevice() throws Exception {
        startDevice("ZNCP0001", "ZN-A1").setMaxCountdown(60);
        DevManageActivity dev = deviceScreen(device(), false);
        waitFor(() -> texts(dev.findViewById(R.id.tv_time_zwt)).contains("待机中..."));
        tap(dev.findViewById(R.id.img_task));
        TaskActivity task = follow(dev, TaskActivity.class);
        View modes = page(task, 0);
        waitFor(() -> texts(modes).contains("空气炸"));
        // The mode picked from row 1 is the one the device later reports back in the step row.
        tap(row(modes.findViewById(R.id.picker), 1));
        wheel(modes, R.id.options1, "200℃");
        wheel(modes, R.id.options2, "20分钟");
        tap(modes.findViewById(R.id.layout_start));

        // Starting closes the task screen at once, before the device has answered, hence the waits
        // that follow.
        assertTrue(task.isFinishing());
        waitFor(() -> device.getCookState() == 6);
        // the device's 5501 reply shows the task on the device screen
        waitFor(() -> texts(dev.findViewById(R.id.rv_list)).contains("200℃"));
        // The step row reads step 1, the mode, 20 minutes as 00:20:00, and 200℃, matching the
        // wheel picks.
        assertEquals("[1, 空气炸, 00:20:00, 200℃]", texts(dev.findViewById(R.id.rv_list)).toString());
        assertTrue(texts(dev.getWindow().getDecorView()).contains("烹饪倒计时:"));
    }

    @Test
    public void customModeBookedGoesOverTheInternet() throws Exception {
        DevManageActivity dev = deviceScreen(device(), true);
        tap(dev.findViewById(R.id.img_task));
        TaskActivity task = follow(dev, TaskActivity.class);
        View modes = page(task, 1);
        waitFor(() -> texts(modes).contains("我的烘焙"));
        tap(modes.findViewById(R.id.layout_task_start));
        // The dialog is reached by walking up from its confirm button to the enclosing
        // DevTimeDialog, since only the button is found by id.
        View ok = task.getWindow().getDecorView().findViewById(R.id.tv_back);
        View dialog = ok;
        while (!(dialog instanceof DevTimeDialog)) dialog = (View) dialog.getParent();
        // no time picked: refused, the dialog stays
        tap(ok);
        assertEquals("请选择预约时间！", toast());
        // The refused dialog is still attached, so the same ok view can be tapped again once the
        // wheels are set.
        assertTrue(ok.isAttachedToWindow());
        // The picks 1 and 30 on the first and third wheels are what produce the 3630 booking
        // countdown asserted below.
        wheel(dialog, R.id.options1, "1");
        wheel(dialog, R.id.options3, "30");
        tap(ok);

        assertTrue(task.isFinishing());
        // The last recorded event-bus message is the task hand-off from the task screen.
        EventModel sent = events.get(events.size() - 1);
        assertEquals(1102, sent.getCode());
        CodeFoodModel food = (CodeFoodModel) sent.getData();
        // Operation 2 marks a booking, as in DevManageLanTest.food.
        assertEquals(2, food.getCookOperation());
        assertEquals(3630, food.getBookCountdown());
        // The custom mode's single step is serialised so all its fields are compared in one check.
        assertEquals("{\"step\":1,\"temperature\":\"170\",\"cookTime\":\"1500\",\"mode\":3}",
                new Gson().toJson(food.getCookTasks().get(0)));
        // The backend's cloud copy of the device reaches cook state 2 only once the internet
        // command has gone through.
        waitFor(() -> backend.getState().cloud("ZNCP0001").cookState == 2);
    }
}
