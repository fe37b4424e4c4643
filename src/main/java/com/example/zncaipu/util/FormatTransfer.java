/*
 * Converts between primitive values and byte arrays in either byte order using
 * java.nio.ByteBuffer. Writers return new arrays and readers take an array and start index,
 * reading 2 or 4 bytes from there.
 */
package com.example.zncaipu.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FormatTransfer {
    /** int 转为大端字节数组 */
    public static byte[] htonl(int value) {
        // A new ByteBuffer is big-endian by default, so the bytes are already in order before
        // order is called; htonl(0x01020304) returns {1, 2, 3, 4}.
        return ByteBuffer.allocate(4).putInt(value).order(java.nio.ByteOrder.BIG_ENDIAN).array();
    }
    /** short 转为大端字节数组 */
    public static byte[] htons(short value) {
        return ByteBuffer.allocate(2).putShort(value).order(java.nio.ByteOrder.BIG_ENDIAN).array();
    }
    /** 从数组开始位置按大端读取 short */
    public static short ntohs(byte[] arr, int start) {
        // Needs start + 2 to be within the array; otherwise ByteBuffer.wrap throws
        // IndexOutOfBoundsException.
        return ByteBuffer.wrap(arr, start, 2).order(java.nio.ByteOrder.BIG_ENDIAN).getShort();
    }
    /** 从数组开始位置按大端读取 int */
    public static int ntohl(byte[] arr, int start) {
        return ByteBuffer.wrap(arr, start,4).order(java.nio.ByteOrder.BIG_ENDIAN).getInt();
    }

    /** short 转为字节数组 */
    public static byte[] stol(short value) {
        // Order is set before the write, so the low byte comes first: 0x1234 becomes {0x34, 0x12}.
        return ByteBuffer.allocate(2).order(java.nio.ByteOrder.LITTLE_ENDIAN).putShort(value).array();
    }
    /** short 按高字节在前写入数组开始位置 */
    public static void shortToByteArray(short s, byte[] targets, int offset){
        // Writes two bytes at offset and offset+1 with the high byte first, giving the same bytes
        // as htons.
        targets[offset + 0] = (byte) (s >>> 8);
        targets[offset + 1] = (byte) (s >>> 0);
    }
    /** short 转为高字节在前的字节数组 */
    public static byte[] shortToByteArray(short s){
        byte[] targets = new byte[2];
        targets[0] = (byte) (s >>> 8);
        targets[1] = (byte) (s >>> 0);
        return targets;
    }
    /** 从数组开始位置按小端读取 short */
    public static short ltos(byte[] arr, int start) {
        return ByteBuffer.wrap(arr, start, 2).order(java.nio.ByteOrder.LITTLE_ENDIAN).getShort();
    }

    /**
     * Little-endian float: 1.0f, whose bits are 0x3F800000, becomes {0x00, 0x00, 0x80, 0x3F}.
     */
    public static byte[] ftol(float value) {
        return ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putFloat(value).array();
    }

    /** 从数组开始位置按小端读取 float */
    public static float ltof(byte[] arr, int start) {
        return ByteBuffer.wrap(arr, start, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getFloat();
    }
}
