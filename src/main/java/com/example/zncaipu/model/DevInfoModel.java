/*
 * Describes one bound device as the server reports it, plus three fields the app sets itself:
 * admin, udp and devModel. The udp flag and devModel together say whether the device was reached
 * on the local network and at which address. devModel stays null until setDevModel is called.
 */
package com.example.zncaipu.model;

/**
 * 绑定的设备
 */
public class DevInfoModel {
    private String sn;
    private String pet_name;//别名
    private String machine_des;
    private String machine_image;
    /**
     * Status is a string, so compare it with equals on the text rather than as a number.
     */
    private String status;//0未激活 2在线 4异常 其余离线
    private String model;
    private String product;
    private String product_model_id;
    /**
     * Holds the same value that DevRootItemBean keeps in its model field.
     */
    private String deviceModel;
    private String productModelKey;
    private String deviceCategory;
    private boolean admin;//自己分享的设备
    private boolean udp;//局域网在线
    /**
     * Null until setDevModel is called. Check udp or null before reading the ip and port from it.
     */
    private DevModel devModel;//局域网地址

    public String getSn() {
        return sn;
    }

    public String getPet_name() {
        return pet_name;
    }

    /**
     * Besides the local flags, pet_name is the only field here with a setter, so a rename can
     * update this object in place.
     */
    public void setPet_name(String pet_name) {
        this.pet_name = pet_name;
    }

    public String getMachine_des() {
        return machine_des;
    }

    public String getMachine_image() {
        return machine_image;
    }

    public String getStatus() {
        return status;
    }

    public String getModel() {
        return model;
    }

    public String getProduct() {
        return product;
    }

    public String getProduct_model_id() {
        return product_model_id;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getProductModelKey() {
        return productModelKey;
    }

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isUdp() {
        return udp;
    }

    public void setUdp(boolean udp) {
        this.udp = udp;
    }

    public DevModel getDevModel() {
        return devModel;
    }

    public void setDevModel(DevModel devModel) {
        this.devModel = devModel;
    }
}
