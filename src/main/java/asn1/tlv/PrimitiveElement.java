/*
 * Element with a caller-chosen tag that adds nothing to the base class.
 */
package asn1.tlv;

public final class PrimitiveElement extends Element {
    public PrimitiveElement(TagType tag, byte[] bytes) {
        super(tag, bytes);
    }
}
