/*
 * Adapts a SendMessageModel to the socket library's ISendable interface, so the payload bytes come
 * from the wrapped model's pack() whenever the library asks for them.
 */
package com.example.zncaipu.model;

import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.xuhao.didi.core.iocore.interfaces.ISendable;

public class MessageSendData implements ISendable {
    private SendMessageModel sendMessageModel;

    public MessageSendData(SendMessageModel sendMessageModel) {
        this.sendMessageModel = sendMessageModel;
    }

    @Override
    public byte[] parse() {
        return sendMessageModel.pack();
    }
}
