/*
 * Builds packet bodies byte by byte in the buffer out and feeds them to three list responses.
 * bytes writes little-endian fields and property writes one single-field property. Each test
 * therefore lays out a count, the properties and the trailing fields in the order the response
 * reads them.
 */
package com.netease.nimlib.biz.e.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.biz.e.update.TimedFlaggedItemsPacket;
import com.netease.nimlib.biz.response.sync.LoginListResponse;
import com.netease.nimlib.push.packet.pack.PacketBody;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The IM list responses read a count, that many properties, then their trailing fields. */
public class BatchListResponseTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** A little-endian field of size bytes (1, 4 or 8). */
    private BatchListResponseTest bytes(int size, long value) {
        for (int i = 0; i < size; i++) {
            // write(int) keeps only the low 8 bits, so each shift takes the next byte, lowest
            // first: 2 over 4 bytes becomes 02 00 00 00.
            out.write((int) (value >>> (8 * i)));
        }
        return this;
    }

    /** One property with a single field, as PacketBody.unpack reads it. */
    private BatchListResponseTest property(int key, String value) {
        byte[] text = value.getBytes(StandardCharsets.UTF_8);
        // Field count 1, then the key and the text length as one byte each, so both must stay
        // below 256.
        out.write(1);
        out.write(key);
        out.write(text.length);
        out.write(text, 0, text.length);
        return this;
    }

    private PacketBody body() {
        return new PacketBody(out.toByteArray());
    }

    @Test
    public void itemsAreReadBeforeTheTrailingTimestamp() throws Exception {
        // Count 2, two properties, then the 8-byte timestamp 77.
        bytes(4, 2).property(1, "a").property(2, "b").bytes(8, 77L);
        BatchListResponse response = new BatchListResponse();
        response.process(body());
        assertEquals(2, response.getItems().size());
        assertEquals("a", response.getItems().get(0).getString(1));
        assertEquals("b", response.getItems().get(1).getString(2));
        assertEquals(77L, response.getTimestamp());
    }

    @Test
    public void zeroCountStillReadsTimestampAndFlag() throws Exception {
        // With a count of 0 no property is read, but the timestamp 5 and the one-byte flag 3 still
        // follow.
        bytes(4, 0).bytes(8, 5L).bytes(1, 3);
        TimedFlaggedItemsPacket packet = new TimedFlaggedItemsPacket();
        packet.process(body());
        assertTrue(packet.getItems().isEmpty());
        assertEquals(5L, packet.getTimestamp());
        assertEquals(3, packet.getFlag());
    }

    @Test
    public void loginListTakesASizedCount() throws Exception {
        // Here the count is the single byte 1, not a 4-byte field as in the tests above.
        out.write(1);
        property(4, "x").bytes(8, 9L);
        LoginListResponse response = new LoginListResponse();
        response.process(body());
        assertEquals(1, response.getPackets().size());
        assertEquals("x", response.getPackets().get(0).getString(4));
        assertEquals(9L, response.getTimestamp());
    }
}
