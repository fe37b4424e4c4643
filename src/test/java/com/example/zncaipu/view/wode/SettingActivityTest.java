/*
 * Exercises the settings screen through the SettingScreens helpers. Each row is tapped and the
 * activity it starts is opened. The two web pages are checked for the address they load and for
 * the title they take from the page. Log-out is confirmed and checked to drop both the stored
 * login and the push alias, and sharing is recorded at the WeChat SDK. webView digs the WebView
 * out of the web screen's container.
 */
package com.example.zncaipu.view.wode;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.zncaipu.R;
import com.example.zncaipu.base.MyAppcation;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.view.login.LoginActivity;
import com.example.zncaipu.view.publicView.H5Activity;
import com.example.zncaipu.view.wode.setting.BandingWxActivity;
import com.example.zncaipu.view.wode.setting.ChangePwdActivity;
import com.example.zncaipu.view.wode.setting.FanKuiActivity;
import com.example.zncaipu.view.wode.setting.RemoveCacheActivity;
import com.example.zncaipu.view.wode.setting.VersionActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38 the settings rows and the about/privacy pages, J8 log out, J44 share the app to WeChat. */
public class SettingActivityTest extends SettingScreens {

    @Test
    public void eachRowOpensItsScreenAndPagesTakeTheirTitle() {
        SettingActivity s = settings("13800000001", "abc123");
        // The full list of visible texts, in tree order, pins every row label and its order, so
        // adding or moving a row changes this list.
        assertEquals(Arrays.asList("返回", "设置", "账号管理", ">", "修改密码", ">", "关于我们", ">", "清除缓存", ">", "系统版本", ">",
                "意见反馈", ">", "分享给好友", ">", "隐私政策", ">", "退出登录"), texts(s.getWindow().getDecorView()));
        row(s, R.id.layout_user, BandingWxActivity.class);
        row(s, R.id.layout_change_pwd, ChangePwdActivity.class);
        row(s, R.id.layout_huancun, RemoveCacheActivity.class);
        row(s, R.id.layout_bb, VersionActivity.class);
        row(s, R.id.layout_yj, FanKuiActivity.class);

        // The about and privacy rows open the same H5Activity, each with its own page address.
        H5Activity about = row(s, R.id.layout_gy, H5Activity.class);
        assertEquals("http://www.company.example", shadowOf(webView(about)).getLastLoadedUrl());
        H5Activity privacy = row(s, R.id.layout_yszc, H5Activity.class);
        WebView web = webView(privacy);
        assertEquals("https://front.app.example/protect.html", shadowOf(web).getLastLoadedUrl());
        TextView title = privacy.findViewById(R.id.cool_tv_title);
        // The title stays empty until the page reports one through the WebChromeClient. Here
        // onReceivedTitle is called directly in place of a real load.
        assertEquals("", title.getText().toString());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "隐私政策");   // the page has loaded
        assertEquals("隐私政策", title.getText().toString());
    }

    @Test
    public void logOutAfterConfirmRemovesTheLoginAndOpensLogin() {
        SettingActivity s = settings("13800000001", "abc123");
        // The alias is set before log-out so that its removal can be checked afterwards. idle lets
        // the push agent's callback run.
        MyAppcation.getInstance().getmPushAgent().setAlias("1", "userid", (ok, msg) -> { });   // as the login screen does
        idle();

        tap(s, R.id.layout_login);
        assertEquals(Arrays.asList("确定要退出登录嘛？", "取消", "确定"), dialog());
        // Confirming clears the stored login and the "userid" alias, then starts the login screen.
        // The welcome text checked below shows that the login screen really opened.
        confirm();
        assertNull(SpDataUtil.getLogin());
        assertNull(MyAppcation.getInstance().getmPushAgent().getAlias("userid"));
        LoginActivity login = follow(s, LoginActivity.class);
        assertTrue(texts(login.getWindow().getDecorView()).contains("欢迎登录智能菜谱"));
    }

    @Test
    public void shareSendsTheAppPageToWeChat() throws Exception {
        SettingActivity s = settings("13800000001", "abc123");
        // This must run after the screen starts and before the tap, since it swaps the SDK object
        // the app holds for a recording proxy.
        List<Object[]> sent = recordWxRequests();
        tap(s, R.id.layout_py);
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0)[0];
        // The share goes to a chat scene, with the app name as title and the company page as the
        // web link.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("智能菜谱", req.message.title);
        assertEquals("http://www.company.example", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(false, sent.get(0)[1]);   // WeChat is not installed here
        // A refused send leaves the settings screen open.
        assertFalse(s.isFinishing());
    }

    /**
     * Descends through the first child of each group under the web view container until it reaches
     * a WebView. The WebView must be first at every level, or the cast to ViewGroup fails.
     */
    private static WebView webView(H5Activity a) {
        View v = a.findViewById(R.id.layout_webview);
        while (!(v instanceof WebView)) v = ((ViewGroup) v).getChildAt(0);
        return (WebView) v;
    }
}
