/*
 * Element tagged INTEGER that keeps its bytes in its own field and returns them from getValue.
 */
package asn1.tlv;

public final class IntegerElement extends Element {
    public final byte[] bytes;

    public IntegerElement(byte[] bytes) {
        super(TagType.INTEGER, bytes);
        this.bytes = bytes;
    }

    @Override
    public final byte[] getValue() {
        return this.bytes;
    }
}
