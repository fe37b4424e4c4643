/* Stand-in for OkSocket (com.xuhao.didi): a small replacement written for this app; not the library's code. */
package com.xuhao.didi.core.protocol;

import java.nio.ByteOrder;

/**
 * Tells the reader how a frame is cut: a fixed-length header, then a body whose length the header
 * gives.
 */
public interface IReaderProtocol {
    int getHeaderLength();

    int getBodyLength(byte[] header, ByteOrder byteOrder);
}
