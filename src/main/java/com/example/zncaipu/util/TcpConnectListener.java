package com.example.zncaipu.util;

/**
 * Callback reporting that a TCP connection succeeded, or failed with an error message.
 */
public interface TcpConnectListener {
    void onSuccess();
    void onError(String error);
}
