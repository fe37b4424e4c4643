/*
 * Bundles a device serial, a preset name and its stage list with the logged-in user's id for
 * sending; no accessors are declared.
 */
package com.example.zncaipu.model;

import com.example.zncaipu.util.SpDataUtil;

import java.util.List;

public class SendModel2 {
    /**
     * Read once per instance at construction; when no login is stored, the id is an empty string.
     */
    private String user_id = SpDataUtil.getLogin() == null ? "" : SpDataUtil.getLogin().getId();
    private String device_sn;
    private String name;
    private List<CmParamModel> list;

    public SendModel2(String device_sn, String name, List<CmParamModel> list) {
        this.device_sn = device_sn;
        this.name = name;
        this.list = list;
    }


}
