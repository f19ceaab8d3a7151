/*
 * Base tag-value pair: a TagType plus raw value bytes, which getValue returns as stored.
 */
package asn1.tlv;

public class Element {
    public final TagType tag;
    public final byte[] value;

    public Element(TagType tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    public byte[] getValue() {
        return this.value;
    }
}
