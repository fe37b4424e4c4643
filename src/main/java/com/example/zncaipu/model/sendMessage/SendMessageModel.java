/*
 * Builds a framed binary command: the constructor fills a message envelope around a payload of any
 * type, and pack serializes the whole envelope to JSON with Gson and wraps it in a frame of 16
 * extra bytes. The frame holds a two-byte marker, an eight-byte length, four unwritten bytes, the
 * JSON body and a two-byte CRC over everything before it. Each new message draws its msgId from
 * the shared SocketTcpList instance.
 */
package com.example.zncaipu.model.sendMessage;

import com.example.zncaipu.util.CRC16;
import com.example.zncaipu.util.FormatTransfer;
import com.example.zncaipu.util.HexUtil;
import com.example.zncaipu.util.SocketTcpList;
import com.google.gson.Gson;

import java.util.Date;

public class SendMessageModel<T> {

    private long msgId;
    private String msgType;
    private String msgCode;
    private String uid;
    private T desired;
    private long sendTime;
    private long expireTime;

    /**
     * Each message gets msgType "11" and uid "100"; expireTime is sendTime plus 5000, so a
     * sendTime of 1000 gives 6000.
     */
    public SendMessageModel( String code, T desired) {
        this.msgId = SocketTcpList.getInstance().getMsgId();
        this.desired = desired;
        this.msgType = "11";
        this.msgCode = code;
        this.uid = "100";
        this.sendTime = new Date().getTime();
        this.expireTime = this.sendTime + 5000;
    }

    /**
     * The 16 extra bytes are a 14-byte header plus the 2-byte CRC tail; a 20-byte JSON body gives
     * a 36-byte frame, with the body at indices 14 to 33 and the CRC at 34 and 35.
     */
    public byte[] pack() {
        // Gson reads the fields directly, so the JSON carries msgId, msgType, msgCode, uid,
        // desired, sendTime and expireTime; by Gson's default, fields holding null are left out.
        String strMsg = new Gson().toJson(this);
        byte[] bodyMsg = strMsg.getBytes();
        byte[] bytMsg = new byte[bodyMsg.length + 16];
        // 数据头
        bytMsg[0] = (byte) 0xA5;
        bytMsg[1] = (byte) 0x01;

        // The value written is the whole frame length, with header and CRC included, not just the
        // body length.
        byte[] len = HexUtil.longToBytes(bytMsg.length);
        bytMsg[2] = len[0];
        bytMsg[3] = len[1];
        bytMsg[4] = len[2];
        bytMsg[5] = len[3];
        bytMsg[6] = len[4];
        bytMsg[7] = len[5];
        bytMsg[8] = len[6];
        bytMsg[9] = len[7];

        // 数据体
        System.arraycopy(bodyMsg, 0, bytMsg, 14, bodyMsg.length);

        // The checksum covers the header and body, meaning every byte except the two tail slots it
        // is stored in.
        byte[] crc = new byte[bytMsg.length - 2];
        System.arraycopy(bytMsg, 0, crc, 0, crc.length);

        // 校验码
        short checkCode = CRC16.crc16_short(crc);
        byte[] tail = FormatTransfer.stol(checkCode);
        // stol gives the low byte first; the two bytes go in that order at positions length-2 and
        // length-1.
        bytMsg[crc.length] = tail[0];
        bytMsg[crc.length + 1] = tail[1];
        return bytMsg;

    }

    public long getMsgId() {
        return msgId;
    }


    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }


    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public T getDesired() {
        return desired;
    }

    public void setDesired(T desired) {
        this.desired = desired;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
