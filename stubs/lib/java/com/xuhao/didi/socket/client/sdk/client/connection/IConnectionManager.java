/* Stand-in for OkSocket (com.xuhao.didi): a small replacement written for this app; not the library's code. */
package com.xuhao.didi.socket.client.sdk.client.connection;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.ISocketActionListener;

/**
 * One TCP connection to one endpoint.
 */
public interface IConnectionManager {
    OkSocketOptions getOption();

    IConnectionManager option(OkSocketOptions okOptions);

    IConnectionManager registerReceiver(ISocketActionListener listener);

    IConnectionManager unRegisterReceiver(ISocketActionListener listener);

    /**
     * Connects on a background thread; ends in onSocketConnectionSuccess or
     * onSocketConnectionFailed.
     */
    void connect();

    /**
     * Closes the connection without telling the listeners.
     */
    void disconnect();

    /**
     * Writes data.parse() on the writer thread; ignored when not connected.
     */
    IConnectionManager send(ISendable data);

    boolean isConnect();
}
