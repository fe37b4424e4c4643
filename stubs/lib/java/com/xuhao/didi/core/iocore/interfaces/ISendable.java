/* Stand-in for OkSocket (com.xuhao.didi): a small replacement written for this app; not the library's code. */
package com.xuhao.didi.core.iocore.interfaces;

/**
 * Something that can be written to the socket; parse() gives the exact bytes sent.
 */
public interface ISendable {
    byte[] parse();
}
