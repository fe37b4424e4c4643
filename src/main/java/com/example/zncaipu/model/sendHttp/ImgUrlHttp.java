/*
 * Extends HttpResModel with one url string, which this class exposes only through getUrl.
 */
package com.example.zncaipu.model.sendHttp;

import com.example.zncaipu.base.http.HttpResModel;

public class ImgUrlHttp extends HttpResModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
