/*
 * Checks push handling through UiSteps. It delivers three pushes, then inspects the stored
 * messages and the intent that each notification opens.
 */
package com.example.zncaipu.base;

import android.content.Intent;

import com.example.zncaipu.model.MessageModel;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.view.publicView.BangDinActivity;
import com.example.zncaipu.view.wode.MessageActivity;
import com.example.zncaipu.view.wode.UiSteps;
import com.umeng.message.entity.UMessage;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J37: a push with a type is stored for the current user, unread; its notification opens the bind request or the messages. */
public class PushTest extends UiSteps {

    @Test
    public void typedPushIsStoredAndItsNotificationOpensByType() {
        login("13800000001", "abc123");
        // Taken before delivery, so the stored time of the bind request can be checked as not
        // earlier than this.
        long before = System.currentTimeMillis();
        UMessage bind = bindRequest("m1", "13800000003");
        UMessage notice = push("m2", "系统通知", "新菜谱上线", "type", "2", "messageType", "2");
        deliver(bind);
        deliver(notice);
        // m3 has a messageType but no type, so it is not stored, and the count below stays at 2.
        deliver(push("m3", "无类型", "不保存", "messageType", "2"));
        assertEquals(2, SpDataUtil.getMessageList().size());
        // The filtered list holds just the bind request: unread, timed after before, and with the
        // requester's mobile in its model.
        List<MessageModel> device = SpDataUtil.getMessageList("1");
        assertEquals(1, device.size());
        assertEquals("设备绑定申请", device.get(0).getTitle());
        assertTrue(device.get(0).isWd());
        assertTrue(device.get(0).getTime() >= before);
        assertEquals("13800000003", device.get(0).getModel().get("mobile"));

        // Opening a notification marks its stored message as read. m1 and m2 are each checked
        // after their click.
        Intent opened = clickNotification(bind);
        assertEquals(BangDinActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("intent_Type", false));
        assertFalse(SpDataUtil.getMessageModel("m1").isWd());
        assertEquals(MessageActivity.class.getName(), clickNotification(notice).getComponent().getClassName());
        assertFalse(SpDataUtil.getMessageModel("m2").isWd());
    }
}
