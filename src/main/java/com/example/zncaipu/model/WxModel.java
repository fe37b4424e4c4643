/*
 * Maps the WeChat access token reply onto the app's common response type. Its errcode field is
 * turned into the code, as shown below.
 */
package com.example.zncaipu.model;

import com.example.zncaipu.base.http.HttpResModel;

/**
 * 微信access_token
 */
public class WxModel extends HttpResModel {
    private String access_token;
    private String openid;
    private String errcode;
    private String errmsg;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    //微信没有code和msg，成功时没有errcode
    @Override
    public String getCode() {
        // A missing errcode or 0 becomes 1. Any other errcode value is returned unchanged as the
        // code.
        return errcode == null || "0".equals(errcode) ? "1" : errcode;
    }

    @Override
    public String getMsg() {
        return errmsg;
    }
}
