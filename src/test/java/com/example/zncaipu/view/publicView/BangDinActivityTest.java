/*
 * Delivers a bind-request push to the logged-in admin, opens BangDinActivity from its
 * notification, and answers it: first reject, then accept. answer delivers, opens, checks the
 * shown texts, clicks the button, confirms the question and waits for the activity to finish with
 * the success toast. The test then checks the backend's bindings and the rejection message sent to
 * the requester. A request reopened from MessageActivity shows neither button.
 */
package com.example.zncaipu.view.publicView;

import android.view.View;

import com.example.zncaipu.R;
import com.example.zncaipu.view.wode.MessageActivity;
import com.example.zncaipu.view.wode.UiSteps;
import com.google.gson.JsonObject;
import com.umeng.message.entity.UMessage;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J30: the admin answers a bind request from its notification; a message opened again shows no buttons. */
public class BangDinActivityTest extends UiSteps {

    private BangDinActivity answer(UMessage request, int button, String question) {
        deliver(request);
        BangDinActivity a = start(BangDinActivity.class, clickNotification(request));
        // Texts at indices 2 to 5 are the title, the request line and the two buttons; subList
        // excludes index 6.
        assertEquals(Arrays.asList("设备绑定申请", "用户13800000003申请绑定设备厨房蒸烤箱", "拒绝", "同意"),
                texts(a.getWindow().getDecorView()).subList(2, 6));
        a.findViewById(button).performClick();
        confirm(question);
        waitFor(a::isFinishing);
        assertEquals("操作成功！", toast());
        return a;
    }

    @Test
    public void rejectThenAcceptABindRequest() {
        login("13800000001", "abc123");
        // Rejecting leaves user 3 unbound from ZNCP0001 and stores a message for user 3 that
        // carries the rejection title.
        answer(bindRequest("m1", "13800000003"), R.id.tv_no, "确定要拒绝绑定嘛？");
        assertNull(backend.getState().binding("ZNCP0001", "3"));
        boolean told = false;
        for (JsonObject m : backend.getState().messages)
            told |= "3".equals(m.get("user_id").getAsString()) && "绑定申请被拒绝".equals(m.get("title").getAsString());
        assertTrue(told);

        // A second request with a different message id, answered by accepting.
        answer(bindRequest("m2", "13800000003"), R.id.tv_yes, "确定要同意绑定嘛？");
        JsonObject binding = backend.getState().binding("ZNCP0001", "3");
        assertNotNull(binding);
        // The accepted user is bound without admin rights.
        assertFalse(binding.get("admin").getAsBoolean());

        MessageActivity list = start(MessageActivity.class);
        tapText(list.findViewById(R.id.pager_view), "设备绑定申请");
        // Tapping the list entry starts BangDinActivity, and start replays that intent; the
        // request is already answered, so both buttons are gone.
        BangDinActivity read = start(BangDinActivity.class, next(list, BangDinActivity.class));
        assertEquals(View.GONE, read.findViewById(R.id.tv_yes).getVisibility());
        assertEquals(View.GONE, read.findViewById(R.id.tv_no).getVisibility());
    }
}
