/*
 * Element tagged OCTETSTRING that keeps its bytes in its own field and returns them from getValue.
 */
package asn1.tlv;

public final class OctetStringElement extends Element {
    public final byte[] bytes;

    public OctetStringElement(byte[] bytes) {
        super(TagType.OCTETSTRING, bytes);
        this.bytes = bytes;
    }

    @Override
    public final byte[] getValue() {
        return this.bytes;
    }
}
