/*
 * Drives the multi-step task screen through Robolectric as a user would. tasksScreen opens it with
 * the device as JSON and waits for the task picker to fill. choose follows the task screen it
 * launches in select mode, then picks a tile and a temperature there. The tests check the joined
 * step-list text, the backend's stored multi-step tasks and the last event caught on the bus.
 * device() must run first in each test, because it logs in and registers the test for the events
 * that the start check reads.
 */
package com.example.zncaipu.view.dev;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.R;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.google.gson.Gson;
import com.ld.cool_library.util.event.EventModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28: multi-step tasks: steps chosen on the task screen, edited, deleted; the task saved, deleted, started. */
public class TaskMoreActivityTest extends TaskScreens {

    /** The multi-step screen as StartActivityUtil.startDevTaskMore opens it. */
    private TaskMoreActivity tasksScreen(DevInfoModel dev) {
        Intent i = new Intent();
        // The device travels as Gson JSON under intent_model; intent_http is true here, while the
        // failing-load test leaves it out.
        i.putExtra("intent_model", new Gson().toJson(dev));
        i.putExtra("intent_http", true);
        TaskMoreActivity a = start(TaskMoreActivity.class, i);
        // The picker showing 新增 means the task list has loaded; tapping rows before then would
        // make row() fail for want of a view holder.
        waitFor(() -> texts(a.findViewById(R.id.picker)).contains("新增"));
        return a;
    }

    private static String steps(TaskMoreActivity a) {
        // One space-joined string holds each step's number, name, time and temperature plus its
        // two row buttons, which is the form every assertion compares.
        return String.join(" ", texts(a.findViewById(R.id.rv_list)));
    }

    /** Chooses a step on the task screen the multi-step screen opened, in select mode. */
    private void choose(TaskMoreActivity from, int page, int tile, String temperature) {
        TaskActivity task = follow(from, TaskActivity.class);
        // The 选择子任务 text shows the task screen came up in select mode rather than in its normal
        // sending mode.
        assertTrue(texts(task.getWindow().getDecorView()).contains("选择子任务"));
        View modes = page(task, page);
        // Tiles bind after the page shows, so the wait needs more children than the tile index
        // before row() can find that tile.
        waitFor(() -> ((RecyclerView) modes.findViewById(R.id.picker)).getChildCount() > tile);
        tap(row(modes.findViewById(R.id.picker), tile));
        wheel(modes, R.id.options1, temperature);
        tap(modes.findViewById(R.id.tv_send));
        // Sending in select mode finishes the task screen, after which the chosen step appears in
        // the multi-step list.
        assertTrue(task.isFinishing());
    }

    private static String savedSteps() {
        // The params of the backend's first stored multi-step task, as JSON text, so the whole
        // saved step array is compared at once.
        return backend.getState().multiTasks.get(0).get("params").toString();
    }

    @Test
    public void stepsAreChosenEditedDeletedSavedAndStarted() {
        TaskMoreActivity a = tasksScreen(device());
        RecyclerView list = a.findViewById(R.id.rv_list);
        // The device's stored task starts with two steps.
        assertEquals("1 蒸 00:10:00 100℃ 修改 删除 2 烘焙 00:05:00 200℃ 修改 删除", steps(a));

        tap(a.findViewById(R.id.tv_add));
        // Tile 1 of the default page at 180℃ becomes step 3.
        choose(a, 0, 1, "180℃");
        assertTrue(steps(a), steps(a).endsWith("3 空气炸 00:15:00 180℃ 修改 删除"));
        tap(a.findViewById(R.id.tv_add));
        // A fourth add is refused with a toast and opens no screen, so three steps is the limit.
        assertEquals("子任务最多只能添加3个！", toast());
        assertNull(shadowOf(a).getNextStartedActivity());

        tap(row(list, 0).findViewById(R.id.layout_change));
        choose(a, 1, 0, "150℃");
        tap(row(list, 1).findViewById(R.id.layout_del));
        // Editing row 0 replaces step 1 with custom mode 0 at 150℃ (its time stays 00:25:00);
        // deleting row 1 removes 烘焙, and the remaining steps are renumbered 1 and 2.
        assertEquals("1 我的烘焙 00:25:00 150℃ 修改 删除 2 空气炸 00:15:00 180℃ 修改 删除", steps(a));

        tap(a.findViewById(R.id.layout_back));
        answer("确认当前修改已保存？", false);
        // Answering no to the prompt shown on back keeps the screen open.
        assertFalse(a.isFinishing());
        tap(a.findViewById(R.id.tv_save));
        waitFor(() -> savedSteps().contains("我的烘焙"));
        // Saved times are in seconds, so 00:25:00 becomes 1500 and 00:15:00 becomes 900, and step
        // numbers follow list order.
        assertEquals("[{\"commandCode\":3,\"name\":\"我的烘焙\",\"mode\":\"ROAST\",\"time\":\"1500\",\"temperature\":\"150\",\"step\":1},"
                + "{\"commandCode\":2,\"name\":\"空气炸\",\"mode\":\"air_dry\",\"time\":\"900\",\"temperature\":\"180\",\"step\":2}]",
                savedSteps());

        tap(a.findViewById(R.id.layout_start));
        assertTrue(a.isFinishing());
        // Start finishes the screen and posts code 1101 carrying the device message. That message
        // holds the same steps under cookTasks, with time as cookTime and commandCode as the
        // numeric mode, so 3 for 我的烘焙 and 2 for 空气炸.
        EventModel sent = events.get(events.size() - 1);
        assertEquals(1101, sent.getCode());
        SendMessageModel message = (SendMessageModel) sent.getData();
        assertEquals("5002", message.getMsgCode());
        assertEquals("{\"cookOperation\":1,\"bookCountdown\":0,\"cookTasks\":["
                + "{\"step\":1,\"temperature\":\"150\",\"cookTime\":\"1500\",\"mode\":3},"
                + "{\"step\":2,\"temperature\":\"180\",\"cookTime\":\"900\",\"mode\":2}]}",
                new Gson().toJson(message.getDesired()));
    }

    @Test
    public void saveWithNoTaskLoadedDoesNothing() {
        DevInfoModel dev = device();
        login("13800000003", "qwe123"); // a user the device is not bound to: the task list fails to load
        Intent i = new Intent();
        i.putExtra("intent_model", new Gson().toJson(dev));
        // With no intent_http and a user the device isn't bound to, loading fails with a toast; a
        // named save then neither finishes the screen nor adds to the backend's single stored
        // task.
        TaskMoreActivity a = start(TaskMoreActivity.class, i);
        waitFor(() -> toast() != null);
        ((EditText) a.findViewById(R.id.edit_model)).setText("早餐");
        tap(a.findViewById(R.id.tv_save));
        assertFalse(a.isFinishing());
        assertEquals(1, backend.getState().multiTasks.size());
    }

    @Test
    public void newTaskNeedsNameAndStepsThenIsAddedAndDeleted() {
        TaskMoreActivity a = tasksScreen(device());
        // Tile 1 of the picker starts an empty task with no steps.
        tap(row(a.findViewById(R.id.picker), 1));
        assertEquals("", steps(a));
        tap(a.findViewById(R.id.tv_save));
        assertEquals("请输入任务名称", toast());
        ((EditText) a.findViewById(R.id.edit_model)).setText("早餐");
        tap(a.findViewById(R.id.tv_save));
        // Save checks the name first and then that at least one step exists, and stores nothing
        // while either is missing.
        assertEquals("请新增子任务！", toast());
        assertEquals(1, backend.getState().multiTasks.size());

        tap(a.findViewById(R.id.tv_add));
        choose(a, 0, 0, "90℃");
        tap(a.findViewById(R.id.tv_save));
        waitFor(() -> texts(a.findViewById(R.id.picker)).contains("早餐"));
        // The new task is stored second, after the device's existing one.
        assertEquals("早餐", backend.getState().multiTasks.get(1).get("name").getAsString());

        tap(a.findViewById(R.id.cool_layout_right));
        // The header's right button deletes the current task after confirmation, bringing the
        // store back to one task.
        answer("确定要删除此模式？", true);
        waitFor(() -> !texts(a.findViewById(R.id.picker)).contains("早餐"));
        assertEquals(1, backend.getState().multiTasks.size());
    }
}
