/*
 * Reads length headers and raw byte runs from a byte array, moving a shared position forward.
 * readInt consumes a length header through readBytes, and readBytes is the only method that moves
 * position, so calls must follow the data's layout in order.
 */
package asn1.tlv;

import ranges.RandomUtil;

import Collections2.ArgUtils;
import Collections2.ListJoiner;

import StringDecoder.StringDecoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

public final class DerReader {
    public final byte[] data;
    public int position;

    public DerReader(byte[] data) {
        this.data = data;
    }

    /**
     * Returns the length as an int. For example, 0x05 returns 5, 0x82 0x01 0x00 returns 256, and
     * 0x80 reads no further bytes and returns 0.
     */
    public final int readInt() {
        byte[] bytes = readBytes(1);
        if (bytes.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        int length = bytes[0] & 0xff;
        // Short form: a first byte below 0x80 is the length itself.
        if (Integer.compare(0x80000000 ^ length, -2147483520) < 0) {
            return length;
        }
        // Long form: the low bits give the number of big-endian length bytes that follow.
        length -= 128;
        byte[] lengthBytes = readBytes(length);
        ArrayList<Byte> list = new ArrayList<>(lengthBytes.length);
        for (byte b : lengthBytes) {
            list.add(Byte.valueOf(b));
        }
        // Left-pads with zero bytes to four so the shifts below read big-endian. More than four
        // length bytes are not trimmed, so only the first four are used.
        while (list.size() < 4) {
            list.add(0, Byte.valueOf((byte) 0));
        }
        byte[] padded = ListJoiner.toByteArray(list);
        return (padded[0] & 0xff) << 24 | (padded[1] & 0xff) << 16 | (padded[2] & 0xff) << 8 | padded[3] & 0xff;
    }

    /**
     * Checks the bounds before moving position, so a failed read leaves the reader unchanged. On
     * success it returns the next count bytes as a new array.
     */
    public final byte[] readBytes(int count) throws IllegalArgumentException {
        int position = this.position;
        int end = position + count;
        byte[] data = this.data;
        if (end > data.length) {
            throw new IllegalArgumentException(StringDecoder.decode("darat m neai") + (data.length - this.position) + StringDecoder.decode(" et h sensl")
                    + count);
        }
        List<Byte> list = ArgUtils.slice(data, RandomUtil.until(position, end));
        this.position += count;
        return ListJoiner.toByteArray((Collection) list);
    }
}
