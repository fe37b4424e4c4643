/*
 * Pairs a stored token with the time it was obtained. isTime returns true once more than two hours
 * have passed, so a token saved at time t counts as expired from t plus 7,200,001 milliseconds.
 */
package com.example.zncaipu.model;

/**
 * 本地保存的token
 */
public class TokenModel {
    //有效期2小时
    private static final long VALID_TIME = 2 * 60 * 60 * 1000;

    private long time;//获取时间
    private String token;

    public TokenModel(long time, String token) {
        this.time = time;
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * 是否已过期
     */
    public boolean isTime() {
        return System.currentTimeMillis() - time > VALID_TIME;
    }
}
