/*
 * Pairs an int slot index with an object value through IntObjectPair.
 */
package app.live.ctrl;

import app.ui14.IntObjectPair;

public final class ValueBox extends IntObjectPair {
    public ValueBox(int slotIndex, Object value) {
        super(slotIndex, value);
    }
}
