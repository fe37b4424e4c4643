/* Stand-in for OkSocket (com.xuhao.didi): a small replacement written for this app; not the library's code. */
package com.xuhao.didi.socket.client.sdk.client.action;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;

/**
 * Connection events. They are delivered on the main looper, in the order they happened.
 */
public interface ISocketActionListener {
    void onSocketIOThreadStart(String action);

    void onSocketIOThreadShutdown(String action, Exception e);

    void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data);

    void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data);

    void onSocketDisconnection(ConnectionInfo info, String action, Exception e);

    void onSocketConnectionSuccess(ConnectionInfo info, String action);

    void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e);
}
