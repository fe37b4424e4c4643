/*
 * One user that a device is shared with.
 */
package com.example.zncaipu.model.sendHttp;

/**
 * 共享设备的用户
 */
public class UserListModel {
    private String id;
    private String nick_name;
    private String mobile;
    private String headImgUrl;

    public String getId() {
        return id;
    }

    /**
     * The accessor is named getNickname but reads the field nick_name.
     */
    public String getNickname() {
        return nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
