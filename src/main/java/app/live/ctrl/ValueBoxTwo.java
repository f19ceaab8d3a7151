/*
 * Holds an int slot index and a value through IntObjectPair, like ValueBox.
 */
package app.live.ctrl;

import app.ui14.IntObjectPair;

public final class ValueBoxTwo extends IntObjectPair {
    public ValueBoxTwo(int slotIndex, Object value) {
        super(slotIndex, value);
    }
}
