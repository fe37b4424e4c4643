/*
 * Maps the WeChat user info reply (openid, nickname and avatar address) onto the app's common
 * response type.
 */
package com.example.zncaipu.model;

import com.example.zncaipu.base.http.HttpResModel;

/**
 * 微信用户信息
 */
public class WxUserModel extends HttpResModel {
    private String openid;
    private String nickname;
    private String headimgurl;
    private String errcode;
    private String errmsg;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    //微信没有code和msg，成功时没有errcode
    @Override
    public String getCode() {
        // Same mapping as in WxModel: null or 0 becomes 1, and any other errcode is returned as it
        // is.
        return errcode == null || "0".equals(errcode) ? "1" : errcode;
    }

    @Override
    public String getMsg() {
        return errmsg;
    }
}
