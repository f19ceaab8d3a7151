/*
 * Immutable int wrapper compared by value; hashCode is the int itself, so new CodeValue(7) and
 * another new CodeValue(7) are equal and both hash to 7. toString appends the value and ')' to a
 * decoded prefix through TextBuilders.
 */
package app.model.data;

import app.livecall.DebugFieldFormatter.TextBuilders;
import StringDecoder.StringDecoder;

public final class CodeValue {
    public final int value;

    public CodeValue(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeValue)) {
            return false;
        }
        return this.value == ((CodeValue) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder().append(StringDecoder.decode("Aveeod(haveecEnvLlpe=lrUtnlet"));
        return TextBuilders.appendIntChar(sb, this.value, ')');
    }
}
