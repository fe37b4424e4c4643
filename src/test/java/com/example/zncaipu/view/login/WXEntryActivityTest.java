/*
 * Simulates WeChat sign-in with no WeChat app or server. Reflection swaps the Api held by RxHttp
 * for one whose OkHttp client answers every request to the WeChat host locally and records each
 * URL. weChatAnswers feeds a SendAuth response into WXEntryActivity, and the login screen turns it
 * into the two WeChat calls and a backend login. The first sign-in meets an unknown openid and
 * goes to registration; after codeThenPassword, a second sign-in with the same openid logs in.
 * restoreApi puts the original Api back after each test.
 */
package com.example.zncaipu.view.login;

import com.example.zncaipu.R;
import com.example.zncaipu.base.http.Api;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.view.start.MainActivity;
import com.example.zncaipu.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7 WeChat sign-in: WeChat's answer reaches WXEntryActivity, event 7 makes the login screen ask WeChat's
 * server (answered here by an interceptor added to the app's own OkHttp client: that server is not reachable),
 * an unknown openid (20011) leads to the WeChat registration, after which the same WeChat account logs in.
 */
public class WXEntryActivityTest extends AccountScreens {

    /**
     * Every local WeChat reply carries this openid, so both sign-ins resolve to the same account.
     */
    private static final String OPENID = "wx_openid_new";
    /**
     * URLs of the intercepted WeChat requests in call order. The list accepts appends from another
     * thread while the test reads it.
     */
    private final List<String> weChatCalls = new CopyOnWriteArrayList<>();
    /**
     * The Api that RxHttp held before the swap; it stays null when no swap happened, and then
     * restoreApi does nothing.
     */
    private Api appApi;

    /** The app's Api with an interceptor that answers WeChat's two calls the way its server does. */
    private void answerWeChatLocally() throws Exception {
        Field f = RxHttp.class.getDeclaredField("api");
        f.setAccessible(true);
        appApi = (Api) f.get(RxHttp.getInstance());
        // The Api is a Retrofit dynamic proxy. Its Retrofit is found as the handler field whose
        // type is Retrofit, not by field name; if several fields match, the last one wins.
        Object handler = Proxy.getInvocationHandler(appApi);
        Retrofit retrofit = null;
        for (Field h : handler.getClass().getDeclaredFields()) {
            if (h.getType() == Retrofit.class) {
                h.setAccessible(true);
                retrofit = (Retrofit) h.get(handler);
            }
        }
        // Builds a copy of the app's client with one extra interceptor, so its other settings
        // stay. Requests to any other host go on to the backend unchanged.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            if (!chain.request().url().host().equals("api.weixin.qq.com")) return chain.proceed(chain.request());
            weChatCalls.add(chain.request().url().toString());
            JsonObject reply = new JsonObject();
            reply.addProperty("openid", OPENID);
            reply.addProperty("access_token", "wx_access_1");
            reply.addProperty("nickname", "微信新用户");
            // The avatar URL points at the test backend, so it can be fetched locally.
            reply.addProperty("headimgurl", backend.baseUrl() + "/files/head.png");
            // The same synthetic 200 JSON body answers both the access_token request and the
            // userinfo request.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(reply.toString(), MediaType.get("application/json"))).build();
        }).build();
        // Puts a new Api into RxHttp, created from a Retrofit copy that uses the intercepting
        // client.
        f.set(RxHttp.getInstance(), retrofit.newBuilder().client(client).build().create(Api.class));
    }

    @After
    public void restoreApi() throws Exception {
        // Skips the restore when answerWeChatLocally never captured the Api.
        if (appApi == null) return;
        Field f = RxHttp.class.getDeclaredField("api");
        f.setAccessible(true);
        f.set(RxHttp.getInstance(), appApi);
    }

    /** WeChat hands its authorisation result to the app's entry activity. */
    private WXEntryActivity weChatAnswers(String code) {
        // setup() takes the activity through create, start and resume before the response is
        // delivered.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks the response as a success. The code becomes the "code" parameter of the
        // access_token request, as the assertions below check.
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_android_login";
        wx.onResp(resp);
        idle();
        return wx;
    }

    @Test
    public void unknownWeChatAccountRegistersWithPhoneThenLogsIn() throws Exception {
        answerWeChatLocally();
        LoginActivity login = loginScreen();
        tap(login, R.id.img_wx); // WeChat is not installed: the SDK's sendReq does nothing
        assertNull(shadowOf(login).peekNextStartedActivity());

        // The entry activity finishes as soon as it has handed on the response.
        assertTrue(weChatAnswers("code_1").isFinishing());
        assertEquals(RegisterActivity.class.getName(), waitStarted(login));
        assertEquals("请绑定手机号和密码！", toast());
        // The first call exchanges code_1 for a token. The second fetches the user info with the
        // token and openid from the first reply, "wx_access_1" and OPENID.
        assertTrue(weChatCalls.get(0).startsWith("https://api.weixin.qq.com/sns/oauth2/access_token?"));
        assertTrue(weChatCalls.get(0).contains("code=code_1&grant_type=authorization_code"));
        assertEquals("https://api.weixin.qq.com/sns/userinfo?access_token=wx_access_1&openid=" + OPENID, weChatCalls.get(1));

        RegisterActivity reg = follow(login, RegisterActivity.class);
        assertTrue(texts(reg.getWindow().getDecorView()).contains("微信注册"));
        SetPasswordActivity set = codeThenPassword(reg, "13900000008", "wx123456");
        // Takes the pending LoginActivity start off the password screen's queue.
        shadowOf(set).getNextStartedActivity();
        JsonObject user;
        synchronized (backend.getState()) {
            user = backend.getState().userByOpenid(OPENID);
        }
        assertEquals("13900000008", user.get("username").getAsString());
        assertEquals("微信新用户", user.get("nick_name").getAsString());

        // A new code, but the local reply gives the same openid. The backend now knows it, so the
        // login screen goes straight to MainActivity.
        weChatAnswers("code_2");
        assertEquals(MainActivity.class.getName(), waitStarted(login));
        assertEquals(user.get("id").getAsString(), SpDataUtil.getLogin().getId());
    }
}
