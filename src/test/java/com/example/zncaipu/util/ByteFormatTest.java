/*
 * Checks FormatTransfer's little-endian helpers by round trips, and checks that LOG.printByte
 * stops at the array end when the requested count is larger.
 */
package com.example.zncaipu.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The byte helpers of the device protocol: little-endian conversions and the byte log. */
@RunWith(RobolectricTestRunner.class)
public class ByteFormatTest {

    @Test
    public void littleEndianValuesComeBackAsWritten() {
        // 0x1234 is written low byte first, as 0x34 then 0x12. ltos reads it back from offset 0.
        assertArrayEquals(new byte[]{0x34, 0x12}, FormatTransfer.stol((short) 0x1234));
        assertEquals((short) 0x1234, FormatTransfer.ltos(FormatTransfer.stol((short) 0x1234), 0));
        assertEquals(1.5f, FormatTransfer.ltof(FormatTransfer.ftol(1.5f), 0), 0f);
    }

    @Test
    public void printByteStopsAtTheArrayEnd() {
        // This asks for 5 bytes of a 2-byte array. The last log line must end after those 2
        // values, each followed by a space.
        LOG.printByte("crc:", new byte[]{1, 2}, 5);
        assertTrue(ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg.endsWith("crc:1 2 "));
    }
}
