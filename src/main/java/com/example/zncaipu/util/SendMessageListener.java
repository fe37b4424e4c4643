/*
 * Callbacks for the outcome of a sent message; onError receives the message and device IP.
 */
package com.example.zncaipu.util;

import com.example.zncaipu.model.sendMessage.SendMessageModel;

public interface SendMessageListener {
    void onSuccess();

    void onError(SendMessageModel sendMessageModel, String ip);
}
