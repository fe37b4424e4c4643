/*
 * Reply to a local network search. The sn, tcpPort and deviceModel fields come from the reply,
 * while ip stays null until setIp is called. ip and tcpPort match the constructor arguments of
 * DevModel.
 */
package com.example.zncaipu.model.sendMessage;

/**
 * udp搜索的回复(1501)，ip由本地填写
 */
public class CodeUdpPortTcpModel {
    private String sn;
    private int tcpPort;
    private String deviceModel;
    private String ip;

    public String getSn() {
        return sn;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
