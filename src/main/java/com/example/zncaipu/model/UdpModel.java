/*
 * Reports the outcome of UDP listening as one of three kinds, each built by a static factory: an
 * error with a message, a listen-success signal, or a received message with its JSON text and
 * sender address. The type field tells which kind it is, using the codes in the note above.
 */
package com.example.zncaipu.model;

public class UdpModel {
    /**
     * -1:错误  0:消息  1:监听成功
     */
    private int type;

    private String message;

    private String jsonModel;

    private String ip;

    public static UdpModel errorModel(String message) {
        UdpModel model = new UdpModel();
        model.setType(-1);
        model.setMessage(message);
        return model;
    }

    public static UdpModel listenerSuccess() {
        UdpModel model = new UdpModel();
        model.setType(1);
        return model;
    }

    public static UdpModel addMessage(String jsonModel, String ip) {
        UdpModel model = new UdpModel();
        model.setType(0);
        model.setJsonModel(jsonModel);
        model.setIp(ip);
        return model;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getJsonModel() {
        return jsonModel;
    }

    public void setJsonModel(String jsonModel) {
        this.jsonModel = jsonModel;
    }

    public String getIp() {
        // Removes every slash, such as the leading one in the text form of a Java InetAddress.
        // Only addMessage sets ip, so calling this on an error or success model throws a
        // NullPointerException.
        return ip.replace("/", "");
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
