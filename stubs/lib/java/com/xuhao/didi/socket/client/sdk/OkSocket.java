/* Stand-in for OkSocket (com.xuhao.didi): a small replacement written for this app; not the library's code. */
package com.xuhao.didi.socket.client.sdk;

import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point: one connection manager per endpoint, kept for the life of the process.
 */
public class OkSocket {
    private static final Map<ConnectionInfo, IConnectionManager> managers = new HashMap<>();

    /**
     * Returns the manager already made for an equal info (same ip and port), or a new one.
     */
    public static synchronized IConnectionManager open(ConnectionInfo info) {
        IConnectionManager manager = managers.get(info);
        if (manager == null) {
            manager = new ConnectionManager(info);
            managers.put(info, manager);
        }
        return manager;
    }
}
