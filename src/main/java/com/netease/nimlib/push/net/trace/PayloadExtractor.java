/*
 * Keeps received chunks in a queue bounded at 2. Given the prefix and length of the previous
 * packet, it locates that packet inside the joined chunks and returns the bytes after it, or null
 * when it cannot.
 */
package com.netease.nimlib.push.net.trace;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.util.BoundedQueue;
import com.netease.nimlib.util.HexUtils;

public class PayloadExtractor extends BoundedQueue<PayloadChunk> {
    public PayloadExtractor() {
        super(2);
    }

    @Override
    public void add(PayloadChunk chunk) {
        super.add(chunk);
        if (PacketTracer.isVerbose()) {
            Logger.E(StringDecoder.decode("= =drinoa==e =") + HexUtils.toHex(chunk.getData()));
        }
    }

    public byte[] extractPayload(byte[] prev, int prev_size) {
        if (PacketTracer.isVerbose()) {
            Logger.E(StringDecoder.decode("=d=k 0eni 2==yf=") + HexUtils.toHex(prev) + StringDecoder.decode(",ny ht=eelkg ") + prev_size);
        }

        if ((prev == null) || (prev.length <= 0)) {
            Logger.D(StringDecoder.decode("k 2lni slyeu0!"));
            return null;
        }

        int whole_size = 0;
        {
            // The array is sized from each chunk's full data array, while the copy below moves
            // only each chunk's recorded length.
            for (PayloadChunk chunk : items()) {
                whole_size += chunk.getData().length;
                if (PacketTracer.isVerbose()) {
                    Logger.D(StringDecoder.decode("==== b=") + HexUtils.toHex(chunk.getData()));
                }
            }
        }
        if (whole_size < 0) {
            Logger.D(StringDecoder.decode("bif0z rs fuee!"));
            return null;
        }

        byte[] whole_bytes = new byte[whole_size];
        {
            int copy_start = 0;
            for (PayloadChunk chunk : items()) {
                System.arraycopy(chunk.getData(), 0, whole_bytes, copy_start, chunk.getLength());
                copy_start += chunk.getLength();
            }
        }

        final int whole_end = whole_bytes.length;
        final int hit_size = (prev_size < prev.length) ? (prev_size) : (prev.length);

        // index just past the last byte of the previous packet's prefix
        int end_index = -1;
        {
            int match = 0;
            // Bytes that differ do not reset match, so the prefix is found as a subsequence;
            // end_index is one past the byte that completes it.
            for(int j = 0; j < whole_end; ++j) {
                if (whole_bytes[j] == prev[match]) {
                    ++match;
                }
                if (match == hit_size) {
                    end_index = j + 1;
                    break;
                }
            }
        }

        if (end_index == -1) {
            Logger.D(StringDecoder.decode("ktef0doon n2yu !"));
            return null;
        }

        // This is the start of the prefix plus the previous packet's full length. Example:
        // prev_size 30 with a 20-byte prefix gives hit_size 20. A match ending at index 25 makes
        // end_index 26 and offset 36, so 100 buffered bytes leave 64.
        final int offset = end_index - hit_size + prev_size;
        final int keep_size = whole_end - offset;
        // The previous packet reaches or passes the end of the buffered bytes, so nothing follows
        // it.
        if (keep_size <= 0) {
            Logger.D(StringDecoder.decode("be etf fer!ehchd rnau"));
            return null;
        }

        byte[] clear = new byte[keep_size];
        System.arraycopy(whole_bytes, offset, clear, 0, keep_size);
        return clear;
    }
}
