/*
 * Immutable boolean wrapper compared by value, so two instances holding the same flag are equal
 * and hash alike. toString starts a builder with a decoded prefix and lets BooleanAppender add the
 * value and a closing ')'.
 */
package app.model.data;

import format.BooleanAppender;
import StringDecoder.StringDecoder;

public final class BooleanState {
    public final boolean value;

    public BooleanState(boolean z) {
        this.value = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanState)) {
            return false;
        }
        return this.value == ((BooleanState) obj).value;
    }

    public final int hashCode() {
        // 1231 for true and 1237 for false, the same numbers Boolean.hashCode uses.
        return this.value ? 1231 : 1237;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder().append(StringDecoder.decode("Mosscaa(eRut=SidtaierEovdSdeRtertncrt"));
        return BooleanAppender.appendBoolean(sb, this.value, ')');
    }
}
