/*
 * Covers the recipe detail's share sheet and the report screen, driven through the UI against the
 * test backend. The first test logs in and opens recipe "2". It opens the share sheet, taps both
 * WeChat entries and counts the SDK's failed sends, then follows the report entry and submits a
 * report. It then reads the stored report from `backend.getState().tipOffs`. The second test opens
 * the report screen directly and checks its validation. It checks that nothing is stored until a
 * report type, or the "other" text, is given.
 */
package com.example.zncaipu.view.wode.setting;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.view.home.FoodInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J18: the detail's share sheet (WeChat entries, report entry) and the report screen. */
public class JuBaoActivityTest extends AppTest {
    /**
     * Counts log lines under the WeChat SDK's tag whose message begins with "sendReq failed". The
     * test expects one such line per WeChat entry tapped, since no WeChat app is installed here.
     */
    private static long wxSendFailures() {
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(l -> l.msg.startsWith("sendReq failed")).count();
    }

    @Test
    public void shareSheetSendsToWeChatAndReportIsStored() {
        login("13800000001", "abc123");
        FoodInfoActivity info = start(FoodInfoActivity.class, new Intent().putExtra("intent_id", "2"));
        info.findViewById(R.id.cool_layout_right2).performClick(); // "分享"
        idle();
        View decor = info.getWindow().getDecorView();
        // The sheet's entries are read in layout order from its container: two WeChat targets, the
        // report entry and cancel.
        assertEquals("[微信好友, 朋友圈, 举报, 取消]", texts(decor.findViewById(R.id.layout_back)).toString());
        // the WeChat SDK is called for real; without WeChat on this machine its sendReq fails; the sheet stays
        decor.findViewById(R.id.layout_wx).performClick();
        // Both taps come before `idle()`, so both requests are made before the count is read; two
        // taps should give exactly two failures.
        decor.findViewById(R.id.layout_wx_pyq).performClick();
        idle();
        assertEquals(2, wxSendFailures());
        // The sheet is still attached after the failed sends, so its report entry can be tapped
        // next.
        assertNotNull(decor.findViewById(R.id.layout_wx));

        decor.findViewById(R.id.layout_jb).performClick();
        // The report entry starts `JuBaoActivity` from the detail screen; `follow` hands back that
        // started screen so the test can drive it.
        JuBaoActivity jb = follow(info, JuBaoActivity.class);
        // The second radio option is the type that ends up stored as "违法违规".
        jb.findViewById(R.id.radio_2).performClick();
        ((EditText) jb.findViewById(R.id.edit_info)).setText("步骤里的温度不对");
        jb.findViewById(R.id.tv_save).performClick();
        // Submission is asynchronous; the toast and the backend are only read once the screen is
        // finishing.
        waitFor(jb::isFinishing);
        assertEquals("提交成功！", toast());
        JsonObject stored = backend.getState().tipOffs.get(0);
        // user_id "1" belongs to the logged-in account 13800000001, and cook_id "2" comes from the
        // intent_id extra of the detail screen.
        assertEquals("1", stored.get("user_id").getAsString());
        assertEquals("2", stored.get("cook_id").getAsString());
        assertEquals("违法违规", stored.get("type").getAsString());
        assertEquals("步骤里的温度不对", stored.get("content").getAsString());
    }

    @Test
    public void aTypeOrTheOtherTextIsRequired() {
        login("13800000001", "abc123");
        // The report screen is started straight away with the recipe id, without going through the
        // share sheet.
        JuBaoActivity jb = start(JuBaoActivity.class, new Intent().putExtra("intent_id", "2"));
        jb.findViewById(R.id.tv_save).performClick();
        idle();
        // Tapping save with no type and no text is refused with a toast.
        assertEquals("请选择举报类型", toast());

        // "other" wins over a type picked before it, and needs its own text
        jb.findViewById(R.id.radio_1).performClick();
        // Picking "other" after `radio_1` shows the extra text field, and the earlier pick no
        // longer counts.
        jb.findViewById(R.id.radio_other).performClick();
        assertEquals(View.VISIBLE, jb.findViewById(R.id.edit_other).getVisibility());
        jb.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("请填写其他举报内容", toast());
        assertFalse(jb.isFinishing());
        // The failed submits keep the screen open and leave the backend with no report.
        assertTrue(backend.getState().tipOffs.isEmpty());

        ((EditText) jb.findViewById(R.id.edit_other)).setText("抄袭");
        jb.findViewById(R.id.tv_save).performClick();
        waitFor(jb::isFinishing);
        // With "other" chosen, the stored type is the typed text itself rather than a preset
        // label.
        assertEquals("抄袭", backend.getState().tipOffs.get(0).get("type").getAsString());
    }
}
