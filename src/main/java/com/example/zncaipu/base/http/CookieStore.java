/*
 * Contract for storing and removing OkHttp cookies per URL, either one at a time or all at once.
 */
package com.example.zncaipu.base.http;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    //保存cookie
    void saveCookie(HttpUrl httpUrl, List<Cookie> cookies);
    /**
     * Single-cookie form of the list save above, for one URL.
     */
    void saveCookie(HttpUrl httpUrl, Cookie cookie);

    //加载cookie
    List<Cookie> loadCookie(HttpUrl httpUrl);

    //获取当前的cookie
    List<Cookie> getCookie(HttpUrl httpUrl);
    List<Cookie> getAllCookie();

    //移除cookie
    boolean removeCookie(HttpUrl httpUrl, Cookie cookie);
    boolean removeCookie(HttpUrl httpUrl);
    boolean removeAllCookie();
}
