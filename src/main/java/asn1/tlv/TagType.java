package asn1.tlv;

/**
 * The DER universal tags this reader handles, each with its identifier byte.
 */
public enum TagType {
    INTEGER(0x02),
    BITSTRING(0x03),
    OCTETSTRING(0x04),
    NILL(0x05),
    OBJECT(0x06),
    SEQUENCE(0x30);

    private final byte code;

    TagType(int code) {
        this.code = (byte) code;
    }

    /** The identifier byte that starts an element of this type. */
    public byte code() {
        return code;
    }
}
