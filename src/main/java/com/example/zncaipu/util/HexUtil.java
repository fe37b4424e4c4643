/*
 * Converts between a long and 8 big-endian bytes, and prints byte arrays as hex text.
 */
package com.example.zncaipu.util;

/**
 * 字节工具：帧头里的8字节长度（大端）、十六进制日志
 */
public class HexUtil {

    public static byte[] longToBytes(long v) {
        byte[] b = new byte[8];
        // Fills from the last byte backward, so 258 gives 00 00 00 00 00 00 01 02.
        for (int i = 7; i >= 0; i--) {
            b[i] = (byte) (v & 0xFF);
            v >>= 8;
        }
        return b;
    }

    /**
     * Reads only the first 8 bytes, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static long bytes2long(byte[] b) {
        long v = 0;
        for (int i = 0; i < 8; i++) {
            v = (v << 8) | (b[i] & 0xFF);
        }
        return v;
    }

    public static String formatHexString(byte[] b, boolean addSpace) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            sb.append(String.format("%02x", b[i] & 0xFF));
            if (addSpace) {
                sb.append(" ");
            }
        }
        // trim drops the space added after the last byte.
        return sb.toString().trim();
    }

    //无符号
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }
}
