/* Stand-in for OkSocket (com.xuhao.didi): a small replacement written for this app; not the library's code. */
package com.xuhao.didi.socket.client.sdk;

import android.os.Handler;
import android.os.Looper;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.ISocketActionListener;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A plain TCP client: a connect thread that then becomes the reader, a single writer thread, and
 * listener events posted to the main looper.
 */
class ConnectionManager implements IConnectionManager {
    private static final String ACTION_CONNECTION_SUCCESS = "action_connection_success";
    private static final String ACTION_CONNECTION_FAILED = "action_connection_failed";
    private static final String ACTION_DISCONNECTION = "action_disconnection";
    private static final String ACTION_READ_COMPLETE = "action_read_complete";
    private static final String ACTION_WRITE_COMPLETE = "action_write_complete";

    private final ConnectionInfo info;
    private OkSocketOptions options = OkSocketOptions.getDefault();
    private final CopyOnWriteArrayList<ISocketActionListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    // The open socket; a reader or writer whose socket is no longer this one stays silent.
    private Socket socket;
    private boolean connecting;

    ConnectionManager(ConnectionInfo info) {
        this.info = info;
    }

    @Override
    public OkSocketOptions getOption() {
        return options;
    }

    @Override
    public IConnectionManager option(OkSocketOptions okOptions) {
        options = okOptions;
        return this;
    }

    @Override
    public IConnectionManager registerReceiver(ISocketActionListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
        return this;
    }

    @Override
    public IConnectionManager unRegisterReceiver(ISocketActionListener listener) {
        listeners.remove(listener);
        return this;
    }

    @Override
    public synchronized void connect() {
        if (connecting || socket != null) return;
        connecting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Socket s = new Socket();
                try {
                    s.connect(new InetSocketAddress(info.getIp(), info.getPort()), options.getConnectTimeoutSecond() * 1000);
                } catch (final IOException e) {
                    close(s);
                    synchronized (ConnectionManager.this) {
                        // A disconnect() while connecting cancels quietly.
                        if (!connecting) return;
                        connecting = false;
                    }
                    post(new Event() {
                        @Override
                        public void call(ISocketActionListener l) {
                            l.onSocketConnectionFailed(info, ACTION_CONNECTION_FAILED, e);
                        }
                    });
                    return;
                }
                synchronized (ConnectionManager.this) {
                    if (!connecting) {
                        close(s);
                        return;
                    }
                    connecting = false;
                    socket = s;
                }
                post(new Event() {
                    @Override
                    public void call(ISocketActionListener l) {
                        l.onSocketConnectionSuccess(info, ACTION_CONNECTION_SUCCESS);
                    }
                });
                // No onSocketIOThreadStart or onSocketIOThreadShutdown is ever posted in this
                // stub, unlike OkSocket, which reports its IO threads starting and stopping to
                // listeners.
                read(s);
            }
        }, "OkSocket-" + info.getIp() + ":" + info.getPort()).start();
    }

    /**
     * Reads frames until the socket ends: the header, then as many body bytes as the reader
     * protocol says.
     */
    private void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                IReaderProtocol protocol = options.getReaderProtocol();
                byte[] header = new byte[protocol.getHeaderLength()];
                in.readFully(header);
                byte[] body = new byte[protocol.getBodyLength(header, options.getReadByteOrder())];
                in.readFully(body);
                final OriginalData data = new OriginalData();
                data.setHeadBytes(header);
                data.setBodyBytes(body);
                post(new Event() {
                    @Override
                    public void call(ISocketActionListener l) {
                        l.onSocketReadResponse(info, ACTION_READ_COMPLETE, data);
                    }
                });
            }
        } catch (IOException e) {
            lost(s, e);
        }
    }

    /**
     * The connection broke (remote close or an IO error): tells the listeners once, with a
     * non-null exception.
     */
    private void lost(Socket s, IOException e) {
        // No reconnect follows a lost connection in this stub, unlike OkSocket, whose default
        // reconnection manager tries to connect again after an unexpected disconnection.
        synchronized (this) {
            if (socket != s) return;
            socket = null;
        }
        close(s);
        final IOException error = e.getMessage() == null ? new IOException("连接已断开", e) : e;
        post(new Event() {
            @Override
            public void call(ISocketActionListener l) {
                l.onSocketDisconnection(info, ACTION_DISCONNECTION, error);
            }
        });
    }

    /**
     * Listeners get no onSocketDisconnection from this call in this stub, unlike OkSocket, which
     * reports a manual disconnect with a null exception.
     */
    @Override
    public void disconnect() {
        Socket s;
        synchronized (this) {
            connecting = false;
            s = socket;
            socket = null;
        }
        close(s);
    }

    @Override
    public IConnectionManager send(final ISendable data) {
        final Socket s;
        synchronized (this) {
            s = socket;
        }
        if (s == null) return this;
        writer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    OutputStream out = s.getOutputStream();
                    out.write(data.parse());
                    out.flush();
                } catch (IOException e) {
                    lost(s, e);
                    return;
                }
                post(new Event() {
                    @Override
                    public void call(ISocketActionListener l) {
                        l.onSocketWriteResponse(info, ACTION_WRITE_COMPLETE, data);
                    }
                });
            }
        });
        return this;
    }

    @Override
    public synchronized boolean isConnect() {
        return socket != null;
    }

    private static void close(Socket s) {
        if (s == null) return;
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Posts one event to the main looper; it reaches the listeners registered when it runs.
     */
    private void post(final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ISocketActionListener l : listeners) {
                    event.call(l);
                }
            }
        });
    }

    private interface Event {
        void call(ISocketActionListener l);
    }
}
