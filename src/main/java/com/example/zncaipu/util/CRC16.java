/*
 * Computes a 16-bit CRC without a lookup table: the state starts at 0xFFFF and each byte is folded
 * in by swapping the state's two bytes, mixing in the input byte, then applying three
 * shift-and-xor steps. The int variants return the value from 0 to 65535, and the short variants
 * cast it, so results of 0x8000 and above become negative.
 */
package com.example.zncaipu.util;

public class CRC16 {
    public static int crc16(byte[] bytes) {
        return crc16(bytes, bytes.length);
    }

    /**
     * Covers indices 0 to len-1; an empty range returns 0xFFFF, which crc16_short turns into -1.
     */
    public static int crc16(byte[] bytes, int len) {
        int crc = 0xffff;
        for (int j = 0; j < len; j ++) {
            // Each shift is masked with 0xffff, so the state never holds more than 16 bits between
            // steps.
            crc = ( crc >>> 8 | crc << 8) & 0xffff;
            crc ^= (bytes[j] & 0xFF);
            crc ^= ((crc & 0xff) >> 4);
            crc ^= (crc << 12) & 0xffff;
            crc ^= ((crc & 0xFF) << 5) & 0xffff;
        }
        crc &= 0xffff;
        return crc;
    }

    /**
     * Here len is the end index, not a count: off 2 and len 5 cover indices 2, 3 and 4, and when
     * off is not below len the result is 0xFFFF.
     */
    public static int crc16(byte[] bytes, int off, int len) {
        int crc = 0xffff;
        for (int j = off; j < len; j ++) {
            crc = ( crc >>> 8 | crc << 8) & 0xffff;
            crc ^= (bytes[j] & 0xFF);
            crc ^= ((crc & 0xff) >> 4);
            crc ^= (crc << 12) & 0xffff;
            crc ^= ((crc & 0xFF) << 5) & 0xffff;
        }
        crc &= 0xffff;
        return crc;
    }

    public static short crc16_short(byte[] bytes) {
        return crc16_short(bytes, 0, bytes.length);
    }

    public static short crc16_short(byte[] bytes, int len) {
        return (short)crc16(bytes, len);
    }

    public static short crc16_short(byte[] bytes, int off, int len) {
        return (short)crc16(bytes, off, len);
    }
}
