/* Stand-in for OkSocket (com.xuhao.didi): a small replacement written for this app; not the library's code. */
package com.xuhao.didi.socket.client.sdk.client;

import com.xuhao.didi.core.protocol.IReaderProtocol;

import java.nio.ByteOrder;

/**
 * Options of one connection: how frames are read, in which byte order, and the connect timeout.
 */
public class OkSocketOptions {
    private IReaderProtocol readerProtocol;
    private ByteOrder readByteOrder = ByteOrder.BIG_ENDIAN;
    private int connectTimeoutSecond = 3;

    public static OkSocketOptions getDefault() {
        return new OkSocketOptions();
    }

    public IReaderProtocol getReaderProtocol() {
        return readerProtocol;
    }

    public ByteOrder getReadByteOrder() {
        return readByteOrder;
    }

    public int getConnectTimeoutSecond() {
        return connectTimeoutSecond;
    }

    public static class Builder {
        private OkSocketOptions options = new OkSocketOptions();

        public Builder(OkSocketOptions base) {
            options.readerProtocol = base.readerProtocol;
            options.readByteOrder = base.readByteOrder;
            options.connectTimeoutSecond = base.connectTimeoutSecond;
        }

        public Builder setReaderProtocol(IReaderProtocol readerProtocol) {
            options.readerProtocol = readerProtocol;
            return this;
        }

        public OkSocketOptions build() {
            return options;
        }
    }
}
