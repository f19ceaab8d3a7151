/*
 * Immutable int wrapper with value-based equals and a hash equal to the int, so IntValue(42)
 * equals IntValue(42) and hashes to 42. toString writes a decoded prefix, then TextBuilders adds
 * the value and ')'.
 */
package app.model.data;

import app.livecall.DebugFieldFormatter.TextBuilders;
import StringDecoder.StringDecoder;

public final class IntValue {
    public final int value;

    public IntValue(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntValue)) {
            return false;
        }
        return this.value == ((IntValue) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder().append(StringDecoder.decode("CtcoUndntianihoadCee=spvegEn("));
        return TextBuilders.appendIntChar(sb, this.value, ')');
    }
}
