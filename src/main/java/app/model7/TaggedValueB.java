/*
 * Final IntObjectPair subtype whose constructor just forwards its int key and value.
 */
package app.model7;

import app.ui14.IntObjectPair;

public final class TaggedValueB extends IntObjectPair {
    public TaggedValueB(int key, Object value) {
        super(key, value);
    }
}
