/*
 * One device category with its name and the device models listed under it. product has no null
 * fallback.
 */
package com.example.zncaipu.model.sendHttp;

import java.util.List;

/**
 * 设备分类
 */
public class DevRootBean {
    private String name;
    private List<DevRootItemBean> product;//分类下的设备型号

    public String getName() {
        return name;
    }

    public List<DevRootItemBean> getProduct() {
        return product;
    }
}
