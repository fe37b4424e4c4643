/*
 * Carries a device message envelope whose desired part is a TaskInfoModel holding cook state,
 * booking countdown and steps. Its envelope fields match those of PanelHttpModel, where each one
 * is described; only the type of the desired payload differs. Every member is a plain field with
 * accessors, and the numeric fields read 0 until set.
 */
package com.example.zncaipu.model;

public class DevMakerFoodModel {
    private String uid;
    private long expireTime;
    private String msgType;
    /**
     * Null until set; it holds the task state and step list for this message.
     */
    private TaskInfoModel desired;
    private int msgId;
    private String sn;
    private String msgCode;
    private long sendTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public TaskInfoModel getDesired() {
        return desired;
    }

    public void setDesired(TaskInfoModel desired) {
        this.desired = desired;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
