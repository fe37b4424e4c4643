/*
 * Models a panel message envelope: identity and routing fields, timing values, and a desired block
 * that wraps a PanelBean with the panel's settings. DevMakerFoodModel uses the same envelope
 * fields with a task payload instead. Numeric fields read 0 until set, and desired is null until
 * set.
 */
package com.example.zncaipu.model;

public class PanelHttpModel {

    private String uid;//	true(String)：用户id
    private long expireTime;//	true(Long)：超时时间，单位(秒)，1603431455为 2020-10-23 15:50:55 情况下一般传入一些极大的值，比如 1924991999 为2030-12-31 23:59:59
    private String msgType;//true(String)：消息类型，判断当前消息为哪一类设备消息，这里是handler
    private DesiredBean desired;//true(String 对象序列化成 String)：返回内容，用于在该假协议格式下，传递子设备参数信息
    private int msgId;//	true(Integer)：消息ID，32位整数值。每次消息递增
    private String sn;//	true(String)：设备SN
    private String msgCode;//true(String)：命令字，自定义即可
    private long sendTime;//true(Long)：消息发送时间，时间戳，单位（秒）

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

    public DesiredBean getDesired() {
        return desired;
    }

    public void setDesired(DesiredBean desired) {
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

    /**
     * Adds one level of nesting that holds the PanelBean; getPanel returns null until setPanel is
     * called.
     */
    public static class DesiredBean {
        private PanelBean panel;


        public PanelBean getPanel() {
            return panel;
        }

        public void setPanel(PanelBean panel) {
            this.panel = panel;
        }
    }
}
