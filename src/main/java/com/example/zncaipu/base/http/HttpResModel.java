package com.example.zncaipu.base.http;

/**
 * Envelope of every server reply: code "1" is success, msg is shown to the user.
 */
public class HttpResModel {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
