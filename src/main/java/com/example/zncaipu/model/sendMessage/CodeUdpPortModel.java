/*
 * Holds four strings describing a device connection: a UDP port, a product model key, a device
 * category and a device model, all set by the constructor and changeable through setters. Its only
 * behavior is storing and returning these values.
 */
package com.example.zncaipu.model.sendMessage;

public class CodeUdpPortModel {
    /**
     * The port is kept as a String, so callers must parse it before using it as a number; no check
     * is made that it is numeric.
     */
    private String udpPort;

    private String productModelKey;
    private String deviceCategory;
    private String deviceModel;

    /**
     * Arguments are taken in the order port, product model key, category, model; swapping two
     * strings compiles without error, because all four are of type String.
     */
    public CodeUdpPortModel(String udpPort, String productModelKey, String deviceCategory, String deviceModel) {
        this.udpPort = udpPort;
        this.productModelKey = productModelKey;
        this.deviceCategory = deviceCategory;
        this.deviceModel = deviceModel;
    }

    public String getProductModelKey() {
        return productModelKey;
    }

    public void setProductModelKey(String productModelKey) {
        this.productModelKey = productModelKey;
    }

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getUdpPort() {
        return udpPort;
    }

    public void setUdpPort(String udpPort) {
        this.udpPort = udpPort;
    }
}
