/*
 * Growable byte buffer that writes values in big-endian order. data is the backing array, and
 * length counts the bytes written so far. Each put method checks for room, calls enlarge when
 * needed, writes the high byte first, and then advances length. ClassWriter collects its constant
 * pool in one instance. It writes the final class bytes through another instance built with the
 * int constructor, whose data it presets to an exactly sized array, so no enlarge happens there.
 */
package bytecode.writer;

public final class ByteVector {
    public byte[] data;
    /**
     * Number of bytes written; it is always at most data.length, and the put methods write at this
     * offset.
     */
    public int length;

    public ByteVector() {
        // Starts with room for 64 bytes and doubles as needed.
        this.data = new byte[64];
    }

    // Leaves the buffer unset; the caller assigns data itself.
    public ByteVector(int size) {}

    public final void putByte(int byteValue) {
        int offset = this.length;
        if (this.length + 1 > this.data.length) {
            enlarge(1);
        }
        this.data[offset] = (byte) byteValue;
        this.length = offset + 1;
    }

    /**
     * Writes the low 16 bits, high byte first; for example 0x1234 becomes 0x12 then 0x34.
     */
    public final void putShort(int shortValue) {
        int offset = this.length;
        if (this.length + 2 > this.data.length) {
            enlarge(2);
        }
        byte[] bytes = this.data;
        int position = offset + 1;
        bytes[offset] = (byte) (shortValue >>> 8);
        bytes[position] = (byte) shortValue;
        this.length = position + 1;
    }

    public final void putByteArray(int numBytes, byte[] byteArrayValue) {
        if (this.length + numBytes > this.data.length) {
            enlarge(numBytes);
        }
        // A null source still advances length by numBytes, leaving those bytes as they already are
        // in the array.
        if (byteArrayValue != null) {
            System.arraycopy(byteArrayValue, 0, this.data, this.length, numBytes);
        }
        this.length += numBytes;
    }

    public final void putBytePair(int byteValue1, int byteValue2) {
        int offset = this.length;
        if (this.length + 2 > this.data.length) {
            enlarge(2);
        }
        byte[] bytes = this.data;
        int position = offset + 1;
        bytes[offset] = (byte) byteValue1;
        bytes[position] = (byte) byteValue2;
        this.length = position + 1;
    }

    /**
     * Writes a one-byte tag followed by a 16-bit value; for example tag 7 and value 5 become 07 00
     * 05.
     */
    public final void putMedium(int byteValue, int shortValue) {
        int offset = this.length;
        if (this.length + 3 > this.data.length) {
            enlarge(3);
        }
        byte[] bytes = this.data;
        int position = offset + 1;
        bytes[offset] = (byte) byteValue;
        int position2 = position + 1;
        bytes[position] = (byte) (shortValue >>> 8);
        bytes[position2] = (byte) shortValue;
        this.length = position2 + 1;
    }

    /**
     * Four bytes, most significant first; for example 0x01020304 becomes 01 02 03 04.
     */
    public final void putInt(int intValue) {
        int offset = this.length;
        if (this.length + 4 > this.data.length) {
            enlarge(4);
        }
        byte[] bytes = this.data;
        int position = offset + 1;
        bytes[offset] = (byte) (intValue >>> 24);
        int position2 = position + 1;
        bytes[position] = (byte) (intValue >>> 16);
        int position3 = position2 + 1;
        bytes[position2] = (byte) (intValue >>> 8);
        bytes[position3] = (byte) intValue;
        this.length = position3 + 1;
    }

    /**
     * Requires data to be set beforehand; with the int constructor and no assigned array, this
     * throws a NullPointerException.
     */
    public final void enlarge(int size) {
        int doubledLength = this.data.length * 2;
        // Uses the larger of double the capacity and the exact need: with capacity 64 and length
        // 60, a request for 10 gives 128, while a request for 100 gives 160.
        byte[] newData = new byte[(doubledLength <= (this.length + size) ? this.length + size : doubledLength)];
        System.arraycopy(this.data, 0, newData, 0, this.length);
        this.data = newData;
    }
}
