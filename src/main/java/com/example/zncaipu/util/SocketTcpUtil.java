/*
 * Opens a TCP connection to one device through OkSocket, installs a framing rule so incoming bytes
 * are cut into packets by a length field in their header, and sends JSON messages to that device.
 * Set the listener before calling open(), because open() registers whatever adapter is held at
 * that moment. disconnect() unregisters that same adapter.
 */
package com.example.zncaipu.util;

import com.example.zncaipu.model.DevModel;
import com.example.zncaipu.model.MessageSendData;
import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.google.gson.Gson;
import com.ld.cool_library.util.LogUtil;
import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.nio.ByteOrder;

public class SocketTcpUtil {
    private ConnectionInfo info;
    private IConnectionManager manager;
    private SocketActionAdapter socketActionListener;

    public void setSocketActionListener(SocketActionAdapter socketActionListener) {
        this.socketActionListener = socketActionListener;
    }

    public IConnectionManager getManager() {
        return manager;
    }

    public void open(DevModel model) {
        info = new ConnectionInfo(model.getIp(), model.getTcpPort());
        manager = OkSocket.open(info);
        OkSocketOptions option = manager.getOption();
        OkSocketOptions.Builder builder = new OkSocketOptions.Builder(option);
        // Every packet starts with a fixed 14-byte header. The reader reads the header first, then
        // asks getBodyLength how many more bytes belong to the packet.
        builder.setReaderProtocol(new IReaderProtocol() {
            @Override
            public int getHeaderLength() {
                return 14;
            }

            @Override
            public int getBodyLength(byte[] header, ByteOrder byteOrder) {
                //头部第2~9字节为整包长度
                byte[] b = new byte[8];
                // The total-length field counts the header too, so 14 is subtracted. Example: a
                // decoded value of 40 leaves a body of 26 bytes.
                System.arraycopy(header, 2, b, 0, b.length);

                //其余部分
                return (int) (HexUtil.bytes2long(b) - 14);
            }
        });
        // The options are rebuilt from the manager's current ones, so only the reader protocol
        // changes. They are applied before connect(), so the first packet is already framed.
        manager.option(builder.build());
        manager.registerReceiver(socketActionListener);
        manager.connect();
    }

    public void sendMessage(SendMessageModel model){
        // Nothing is sent until open() has set info.
        if (info!=null){
            LogUtil.e("发送消息 ip:"+info.getIp()+"  json:"+new Gson().toJson(model));
            OkSocket.open(info).send(new MessageSendData(model));
        }
    }

    public void disconnect() {
        if (manager!=null){
            manager.disconnect();
            manager.unRegisterReceiver(socketActionListener);
        }
    }
}
