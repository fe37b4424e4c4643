/*
 * Shares a fixed web page to WeChat through the app's shared API object, either to a chat or to
 * moments. Both public methods build the same message and differ only in the scene passed on.
 */
package com.example.zncaipu.util;

import com.example.zncaipu.R;
import com.example.zncaipu.base.MyAppcation;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 微信分享网页
 */
public class WxUtil {
    private static final String SHARE_URL = "http://www.company.example";

    //分享给好友
    public static void shareWxWeb() {
        shareWeb(SendMessageToWX.Req.WXSceneSession);
    }

    //分享到朋友圈
    public static void shareWxByPYQWeb() {
        shareWeb(SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void shareWeb(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = SHARE_URL;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The title is the app name from resources, and no description or thumbnail is set.
        msg.title = MyAppcation.getInstance().getString(R.string.app_name);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each transaction tag distinct per millisecond, so a reply can be
        // matched to its request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        MyAppcation.getInstance().getApi().sendReq(req);
    }
}
