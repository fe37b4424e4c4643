/*
 * Fills in the feedback screen from settings and checks what the backend stored. Choosing radio_2
 * stores that option's label as the type. Choosing "other" stores the text typed into edit_other
 * as the type instead. Each missing field stops the submit with its own toast, in the order type,
 * other text, details.
 */
package com.example.zncaipu.view.wode.setting;

import com.example.zncaipu.R;
import com.example.zncaipu.view.wode.SettingScreens;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J43: feedback with a type and details, stored by the backend. */
public class FanKuiActivityTest extends SettingScreens {

    @Test
    public void feedbackIsStoredAndTheScreenCloses() {
        FanKuiActivity f = row(settings("13800000001", "abc123"), R.id.layout_yj, FanKuiActivity.class);
        tap(f, R.id.radio_2);
        type(f, R.id.edit_info, "炖菜的时间不准");
        tap(f, R.id.tv_save);
        waitFor(f::isFinishing);
        assertEquals("提交成功！", toast());
        JsonObject stored = backend.getState().suggestions.get(0);
        assertEquals("1", stored.get("user_id").getAsString());
        // The second radio option is stored by its label text, not by an index.
        assertEquals("体验问题", stored.get("type").getAsString());
        assertEquals("炖菜的时间不准", stored.get("content").getAsString());
    }

    @Test
    public void typeAndDetailsAreRequired() {
        FanKuiActivity f = row(settings("13800000001", "abc123"), R.id.layout_yj, FanKuiActivity.class);
        assertEquals("请选择意见反馈类型", toastOf(f, R.id.tv_save));
        tap(f, R.id.radio_other);
        assertEquals("请填写其他反馈", toastOf(f, R.id.tv_save));
        type(f, R.id.edit_other, "菜谱太少");
        assertEquals("请输入详情", toastOf(f, R.id.tv_save));
        assertFalse(f.isFinishing());
        // Nothing reaches the backend while any check fails.
        assertTrue(backend.getState().suggestions.isEmpty());

        type(f, R.id.edit_info, "希望多些甜点");   // the other text is the type
        tap(f, R.id.tv_save);
        waitFor(f::isFinishing);
        assertEquals("菜谱太少", backend.getState().suggestions.get(0).get("type").getAsString());
    }
}
