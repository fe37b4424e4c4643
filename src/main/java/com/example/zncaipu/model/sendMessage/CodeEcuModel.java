/*
 * Wraps one device data frame nested as ecu.frame. The frame is carried as Base64 text and has to
 * be decoded before its bytes can be read.
 */
package com.example.zncaipu.model.sendMessage;

/**
 * 设备上报的ecu数据帧(3501)
 */
public class CodeEcuModel {
    private EcuBean ecu;

    public EcuBean getEcu() {
        return ecu;
    }

    public static class EcuBean {
        private String frame;//base64

        public String getFrame() {
            return frame;
        }
    }
}
