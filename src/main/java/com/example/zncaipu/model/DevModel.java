/*
 * Holds the IP and TCP port at which a device answers on the local network. The serial number is
 * not a constructor argument and stays null until setSn is called.
 */
package com.example.zncaipu.model;

/**
 * 局域网内设备的tcp地址
 */
public class DevModel {
    private String ip;
    private int tcpPort;
    private String sn;

    public DevModel(String ip, int tcpPort) {
        this.ip = ip;
        this.tcpPort = tcpPort;
    }

    public String getIp() {
        return ip;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
