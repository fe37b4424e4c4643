/*
 * Drives the message centre end to end. Pushes are delivered through the app's push handler before
 * the screen starts. The test then reads the three tab badges and each tab page's texts while it
 * opens, deletes, marks read and clears messages. badges reads the counts through reflection, and
 * page finds a tab's fragment by its type argument. The lists stored by SpDataUtil are checked
 * too, so each change is shown to persist per message type and not only on screen.
 */
package com.example.zncaipu.view.wode;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.zncaipu.R;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.view.publicView.BangDinActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import q.rorbin.badgeview.Badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36: the message centre: tabs by message type, unread badges, open, delete, read all, clear a tab. */
public class MessageActivityTest extends UiSteps {

    /**
     * Reads the three badge counts in tab order from MessageActivity's private badge fields, so
     * renaming those fields breaks the test.
     */
    private static List<Integer> badges(MessageActivity a) {
        return Arrays.asList(ReflectionHelpers.<Badge>getField(a, "badge1").getBadgeNumber(),
                ReflectionHelpers.<Badge>getField(a, "badge2").getBadgeNumber(),
                ReflectionHelpers.<Badge>getField(a, "badge3").getBadgeNumber());
    }

    /**
     * Finds the tab page whose fragment was created with the given "intent_Type" argument. Every
     * fragment in the manager must carry arguments, since getArguments() is dereferenced for each
     * one.
     */
    private static View page(MessageActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.equals(f.getArguments().getString("intent_Type"))) return f.getView();
        throw new AssertionError("no page " + type);
    }

    @Test
    public void tabsBadgesOpenDeleteReadAllAndClear() {
        login("13800000001", "abc123");
        deliver(bindRequest("m1", "13800000003"));
        deliver(push("m2", "设备离线", "厨房蒸烤箱已离线", "type", "2", "messageType", "1"));
        deliver(push("m3", "系统通知", "新菜谱上线", "type", "3", "messageType", "2"));
        MessageActivity a = start(MessageActivity.class);
        assertEquals(Arrays.asList(2, 1, 0), badges(a));
        View devices = page(a, "1");
        assertEquals(2, Collections.frequency(texts(devices), "未读"));

        // Opening the bind request starts BangDinActivity with a true "intent_Type" extra and
        // marks that message read, so one unread mark is left.
        tapText(devices, "设备绑定申请");
        Intent detail = next(a, BangDinActivity.class);
        assertTrue(detail.getBooleanExtra("intent_Type", false));
        frame();
        assertEquals(1, Collections.frequency(texts(devices), "未读"));
        // The badges are read after a pause and resume. By then the opened request counts as read,
        // so the device badge shows 1.
        pauseResume(a);
        assertEquals(Arrays.asList(1, 1, 0), badges(a));

        // A long press asks for deletion instead of opening the message, so no activity starts.
        // Confirming removes the last unread device message, which leaves 0, 1, 0 and one stored
        // device message.
        pressText(devices, "设备离线");
        assertNull(shadowOf(a).getNextStartedActivity());
        confirm("确定要删除该信息嘛？");
        assertEquals(Arrays.asList(0, 1, 0), badges(a));
        assertEquals(1, SpDataUtil.getMessageList("1").size());

        // The tab is switched by tapping its text. Confirming "read all" then takes every badge to
        // 0 and removes the unread mark on the system page.
        tapText(a.findViewById(R.id.layout_tab), "系统消息");
        View system = page(a, "2");
        assertTrue(texts(system).containsAll(Arrays.asList("系统通知", "新菜谱上线", "未读")));
        a.findViewById(R.id.tv_yidu).performClick();
        confirm("确定要清除所有未读消息嘛？");
        assertEquals(Arrays.asList(0, 0, 0), badges(a));
        assertFalse(texts(system).contains("未读"));

        // Clearing acts only on the shown tab. The system page shows its empty text and its stored
        // list is emptied, while the device list keeps its one message.
        a.findViewById(R.id.tv_qinchu).performClick();
        confirm("确定要清除当前消息列表嘛？");
        assertEquals(Collections.singletonList("暂无数据"), texts(system));
        assertEquals(0, SpDataUtil.getMessageList("2").size());
        assertEquals(1, SpDataUtil.getMessageList("1").size());
    }
}
