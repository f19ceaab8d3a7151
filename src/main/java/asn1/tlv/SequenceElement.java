/*
 * Holds child elements under the SEQUENCE tag. Its base value is null, so getValue returns null.
 */
package asn1.tlv;

import java.util.ArrayList;
import java.util.List;

public final class SequenceElement extends Element {
    public final List<Element> elements;

    public SequenceElement(ArrayList elements) {
        super(TagType.SEQUENCE, null);
        this.elements = elements;
    }
}
