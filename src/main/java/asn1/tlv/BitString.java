/*
 * Element tagged BITSTRING that keeps the given array in its own field and returns it from
 * getValue.
 */
package asn1.tlv;

public final class BitString extends Element {
    public final byte[] bytes;

    public BitString(byte[] bytes) {
        super(TagType.BITSTRING, bytes);
        this.bytes = bytes;
    }

    @Override
    public final byte[] getValue() {
        return this.bytes;
    }
}
