/*
 * Starts as user 3, whose account is bound to WeChat, and unbinds after confirming the dialog. The
 * screen label, toast, stored login and backend user must then all show an empty openid. A second
 * tap binds again: it sends a SendAuth request through the recording proxy of SettingScreens. The
 * SDK refuses that request here, so the state stays unbound.
 */
package com.example.zncaipu.view.wode.setting;

import android.widget.TextView;

import com.example.zncaipu.R;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.view.wode.SettingActivity;
import com.example.zncaipu.view.wode.SettingScreens;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** J39: the WeChat binding of the account, from the settings. */
public class BandingWxActivityTest extends SettingScreens {

    @Test
    public void unbindAfterConfirmThenBindGoesToWeChat() throws Exception {
        SettingActivity s = settings("13800000003", "qwe123");   // bound to WeChat
        BandingWxActivity b = row(s, R.id.layout_user, BandingWxActivity.class);
        TextView state = b.findViewById(R.id.tv_img);
        assertEquals("已绑定", state.getText().toString());

        tap(b, R.id.layout_bangding);
        assertEquals(Arrays.asList("是否解除绑定？", "取消", "确定"), dialog());
        confirm();
        // The label changes only after the unbind request returns, so the test waits on it before
        // reading the toast.
        waitFor(() -> "未绑定".equals(state.getText().toString()));
        assertEquals("解绑成功", toast());
        assertEquals("", SpDataUtil.getLogin().getOpenid());
        assertEquals("", backend.getState().userById("3").get("openid").getAsString());

        // The proxy is installed after unbinding, so only the bind request is recorded.
        List<Object[]> sent = recordWxRequests();
        tap(b, R.id.layout_bangding);   // not bound: asks WeChat for a sign-in code
        assertEquals(1, sent.size());
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)[0]).scope);
        assertEquals(false, sent.get(0)[1]);   // WeChat is not installed here
        assertEquals("未绑定", state.getText().toString());
    }
}
