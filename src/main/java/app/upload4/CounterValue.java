/*
 * Immutable int holder with value equality. Two instances are equal exactly when their values
 * match, hashCode returns the value itself, and toString builds a labelled string that ends with
 * the value and a closing parenthesis.
 */
package app.upload4;

import app.livecall.DebugFieldFormatter;
import StringDecoder.StringDecoder;

public final class CounterValue {
    public final int value;

    /**
     * The no-argument form starts at 0.
     */
    public CounterValue() {
        this(0);
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof CounterValue)) {
            return false;
        }
        CounterValue that = (CounterValue) p1;
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        // Returning the value keeps hashCode consistent with equals, since equal values give equal
        // hashes.
        return this.value;
    }

    @Override
    public final String toString() {
        return DebugFieldFormatter.appendIntChar(new StringBuilder().append(StringDecoder.decode("MDeggreaMnnauideae(aasaPst=")), this.value, ')');
    }

    public CounterValue(int n) {
        this.value = n;
    }


}
