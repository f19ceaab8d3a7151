/*
 * Optional diagnostics that check where each decoded packet's bytes appear in the recently
 * received stream. Received chunks go to a PayloadExtractor. setHeader and setExpected record a
 * 4-byte header and a 20-byte prefix of each expected packet, moving the older prefix and length
 * into the previous slots. verify then asks the extractor for the bytes after the previous packet
 * and compares them with the current prefix. Each instance method returns at once unless the
 * static enabled flag is set.
 */
package com.netease.nimlib.push.net.trace;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.util.HexUtils;

import java.nio.ByteBuffer;

public final class PacketTracer {
    public static class SingletonHolder {
        public static final PacketTracer INSTANCE = new PacketTracer();
    }

    /**
     * Shared by all callers; isVerbose needs both flags to be set.
     */
    private static boolean enabled;
    private static boolean verbose;

    private byte[] header;
    private int previousLength;
    private int expectedLength;

    private byte[] previousBuffer = new byte[20];
    private byte[] currentBuffer = new byte[20];
    private byte[] snapshot = new byte[20];

    private PayloadExtractor extractor = new PayloadExtractor();

    public void addReceived(int body_len, ByteBuffer body_data) {
        if (!enabled) {
            return;
        }

        // Example: a 3000-byte body is recorded with length 1024, though the whole backing array
        // is passed.
        int chunk_len = (body_len >= 1024) ? (1024) : (body_len);
        extractor.add(new PayloadChunk(body_data.array(), chunk_len));
    }

    public void logPrefix(int length, byte[] packet) {
        if (!enabled) {
            return;
        }

        int size = (length >= 20) ? (20) : (length);
        // A full 20-byte prefix reuses the snapshot array, while a shorter one gets an exact-size
        // array so the hex log shows no padding.
        byte[] chunk = (size == 20) ? (snapshot) : (new byte[size]);
        System.arraycopy(packet, 0, chunk, 0, size);

        Logger.D(StringDecoder.decode("#rdde ac= y##etrep#h") + HexUtils.toHex(chunk));
    }

    public void setHeader(byte[] head_data) {
        if (!enabled) {
            return;
        }

        // A null or shorter array leaves any earlier header in place.
        if ((head_data != null) && (head_data.length >= 4)) {
            header = new byte[4];
            System.arraycopy(head_data, 0, header, 0, 4);
        }
    }

    public static PacketTracer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setExpected(int length, byte[] data) {
        if (!enabled) {
            return;
        }

        // keep the previous prefix for the next comparison
        System.arraycopy(currentBuffer, 0, previousBuffer, 0, 20);
        previousLength = expectedLength;
        for (int i = 0; i < 20; ++i) {
            currentBuffer[i] = 0;
        }

        expectedLength = length;
        int copyLen = (length < 20) ? (length) : (20);
        System.arraycopy(data, 0, currentBuffer, 0, copyLen);
        // Without a stored header, the first four prefix bytes become zeros; those four bytes are
        // written even when fewer than four data bytes were copied.
        if ((header == null) || (header.length < 4)) {
            Logger.D(StringDecoder.decode("pnoeec kr !rllr!4t!ua"));
            header = new byte[4];
        }
        // the first four bytes always come from the stored header
        System.arraycopy(header, 0, currentBuffer, 0, 4);
        Logger.D(StringDecoder.decode("# d#e#a#= r###wrea#h") + HexUtils.toHex(currentBuffer, 0, copyLen) + StringDecoder.decode(", aesektzp ic=") + length);
    }

    public void verify() {
        if (!enabled) {
            return;
        }

        byte[] tcp_payload = extractor.extractPayload(previousBuffer, previousLength);
        if (tcp_payload != null) {
            // Example: an expected length of 8 compares 8 bytes, and one of 500 compares all 20; a
            // payload shorter than that count is a miss.
            int hit_size = (expectedLength < currentBuffer.length) ? (expectedLength) : (currentBuffer.length);
            boolean hit = (tcp_payload.length >= hit_size);
            if (hit) {
                for (int i = 0; i < hit_size; ++i) {
                    if (currentBuffer[i] != tcp_payload[i]) {
                        hit = false;
                        break;
                    }
                }
            }

            String log = StringDecoder.decode("# i#hr#n# # c=ekcod##ae#") + hit + StringDecoder.decode(",i  ndrn oaifed=") + HexUtils.toHex(tcp_payload);
            if (hit) {
                Logger.D(log);
            } else {
                Logger.F(log);
            }
        }

        Logger.D(StringDecoder.decode("----------------------------------------------------------------------"));
    }

    public static boolean isVerbose() { return enabled && verbose; }

}
