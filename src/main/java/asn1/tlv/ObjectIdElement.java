/*
 * Element tagged OBJECT that keeps its bytes in its own field and returns them from getValue.
 */
package asn1.tlv;

public final class ObjectIdElement extends Element {
    public final byte[] bytes;

    public ObjectIdElement(byte[] bytes) {
        super(TagType.OBJECT, bytes);
        this.bytes = bytes;
    }

    @Override
    public final byte[] getValue() {
        return this.bytes;
    }
}
