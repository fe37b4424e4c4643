/*
 * One saved search term in the local LitePal database. Each term is tagged with the current user's
 * id, or an empty string when nobody is logged in, and with the time it was created.
 */
package com.example.zncaipu.model;

import com.example.zncaipu.util.SpDataUtil;

import org.litepal.crud.LitePalSupport;

/**
 * 搜索记录
 */
public class SearchModel extends LitePalSupport {
    private String userId;//所属用户
    private String name;
    private long time;

    public SearchModel() {
    }

    public SearchModel(String name) {
        this.name = name;
        this.userId = SpDataUtil.getLogin() == null ? "" : SpDataUtil.getLogin().getId();
        this.time = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
