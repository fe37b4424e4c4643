/*
 * Each failure is wrapped in a ResponeThrowable whose message is chosen by the failure's class,
 * checked in the order of the branches.
 */
package com.example.zncaipu.base;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request failure into text for the user. Any other throwable (such as the server's msg
 * wrapped by CoolResObserver) keeps its own message.
 */
public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex = new ResponeThrowable(e);
        if (e instanceof HttpException) {
            // Only HTTP errors set code, so it stays 0 otherwise; a 404 reply becomes 网络错误(404).
            ex.code = ((HttpException) e).code();
            ex.message = "网络错误(" + ex.code + ")";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex.message = "数据解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex.message = "连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex.message = "网络连接失败，请检查网络";
        } else {
            // May be null when the throwable carries no message.
            ex.message = e.getMessage();
        }
        return ex;
    }

    public static class ResponeThrowable extends Exception {
        /**
         * Public fields the caller reads; getMessage still comes from the wrapped cause through
         * super(throwable).
         */
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable) {
            super(throwable);
        }
    }
}
