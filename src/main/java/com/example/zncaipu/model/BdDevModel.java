/*
 * Holds the parsed content of a device QR code, where the serial number sits inside a nested
 * desired object.
 */
package com.example.zncaipu.model;

/**
 * 设备二维码内容
 */
public class BdDevModel {
    private DesiredBean desired;

    public DesiredBean getDesired() {
        return desired;
    }

    public static class DesiredBean {
        private String sn;

        public String getSn() {
            return sn;
        }
    }
}
