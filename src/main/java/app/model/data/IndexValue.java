/*
 * Immutable int wrapper compared by value; its hash is the int itself, so new IndexValue(0) and
 * another IndexValue(0) are equal and hash to 0. toString appends the value and ')' to a decoded
 * prefix through TextBuilders.
 */
package app.model.data;

import app.livecall.DebugFieldFormatter.TextBuilders;
import StringDecoder.StringDecoder;

public final class IndexValue {
    public final int value;

    public IndexValue(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexValue)) {
            return false;
        }
        return this.value == ((IndexValue) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder().append(StringDecoder.decode("Rnc(ehEchieAv=Sposreesftnieeprec"));
        return TextBuilders.appendIntChar(sb, this.value, ')');
    }
}
