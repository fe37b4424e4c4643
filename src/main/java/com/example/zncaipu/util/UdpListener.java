package com.example.zncaipu.util;

import com.example.zncaipu.model.sendMessage.CodeUdpPortTcpModel;

/**
 * Callback for the UDP device search: the replying device's ip and payload, or an error text.
 */
public interface UdpListener {
    void onSuccess(String ip, CodeUdpPortTcpModel model);
    void onError(String error);
}
