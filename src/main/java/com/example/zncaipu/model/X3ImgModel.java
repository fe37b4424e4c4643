/*
 * Holds only the address of one cover image size and has no setter.
 */
package com.example.zncaipu.model;

/**
 * 封面的一种尺寸
 */
public class X3ImgModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
