/*
 * Extends HttpResModel with a single LoginModel named user, written by setUser and read by
 * getUser.
 */
package com.example.zncaipu.model.sendHttp;

import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.model.LoginModel;

/**
 * 登录结果
 */
public class GetLoginModel extends HttpResModel {
    private LoginModel user;

    public LoginModel getUser() {
        return user;
    }

    public void setUser(LoginModel user) {
        this.user = user;
    }
}
