/*
 * One device model entry as listed under a category. The three-argument constructor builds a
 * filter with only model, productModelKey and deviceCategory set, leaving name, remark and
 * image_url null. The empty constructor leaves every field null.
 */
package com.example.zncaipu.model.sendHttp;

/**
 * 设备型号，也是udp搜索时的过滤条件
 */
public class DevRootItemBean {
    private String name;
    private String remark;
    private String image_url;
    private String model;//设备型号，绑定的设备里叫deviceModel
    private String productModelKey;
    private String deviceCategory;

    public DevRootItemBean() {
    }

    /**
     * The first argument is the model. For a bound device, that value comes from
     * DevInfoModel.getDeviceModel.
     */
    public DevRootItemBean(String model, String productModelKey, String deviceCategory) {
        this.model = model;
        this.productModelKey = productModelKey;
        this.deviceCategory = deviceCategory;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getModel() {
        return model;
    }

    public String getProductModelKey() {
        return productModelKey;
    }

    public String getDeviceCategory() {
        return deviceCategory;
    }
}
