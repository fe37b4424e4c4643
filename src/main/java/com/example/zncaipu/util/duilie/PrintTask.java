/*
 * A queued task that sends one message model to one IP through the shared SocketTcpList instance.
 * It then pauses the running thread for 200 ms.
 */
package com.example.zncaipu.util.duilie;

import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.example.zncaipu.util.SocketTcpList;

public class PrintTask implements ITask {

    private String ip;
    private SendMessageModel sendMessageModel;

    public PrintTask(String ip, SendMessageModel sendMessageModel) {
        this.ip = ip;
        this.sendMessageModel = sendMessageModel;
    }


    @Override
    public void run() {
        try {
            SocketTcpList.getInstance().sendMessage(ip, sendMessageModel);
            // If the pause is interrupted, the catch below swallows the exception and the task
            // simply ends.
            Thread.sleep(200);
        } catch (InterruptedException e) {
        }
    }
}
