/*
 * Immutable int wrapper with value equality; the no-argument constructor delegates to this(0), so
 * new CountValue() equals new CountValue(0) and both hash to 0. toString appends the value and ')'
 * to a decoded prefix via TextBuilders.
 */
package app.model.data;

import app.livecall.DebugFieldFormatter.TextBuilders;
import StringDecoder.StringDecoder;

public final class CountValue {
    public final int value;

    public CountValue() {
        this(0);
    }

    public CountValue(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountValue)) {
            return false;
        }
        return this.value == ((CountValue) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder().append(StringDecoder.decode("RieLee(ThneLs=nvTiabtsfwoaevErhv"));
        return TextBuilders.appendIntChar(sb, this.value, ')');
    }
}
