/*
 * Response carrying a single token string on top of the common response fields.
 */
package com.example.zncaipu.model.sendHttp;

import com.example.zncaipu.base.http.HttpResModel;

public class SendTokenModel extends HttpResModel {
    private String token;

    public String getToken() {
        return token;
    }
}
