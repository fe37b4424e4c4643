/*
 * Builds a handshake record from a serial number, stamping it with the time of construction; the
 * signature starts as null and must be set separately.
 */
package com.example.zncaipu.model.sendMessage;

import java.util.Date;

public class CodeWsModel {

    private String sn;
    private long handshakeTime;
    private String signature;

    public CodeWsModel(String sn) {
        this.sn = sn;
        // Epoch milliseconds from the current system clock; new Date().getTime() gives the same
        // value as System.currentTimeMillis().
        this.handshakeTime = new Date().getTime();
    }


    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public long getHandshakeTime() {
        return handshakeTime;
    }

    public void setHandshakeTime(long handshakeTime) {
        this.handshakeTime = handshakeTime;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
