/*
 * Immutable boolean flag with value equality. The no-argument constructor yields false.
 */
package app.flags2;

import StringDecoder.StringDecoder;

import format.BooleanAppender;

public final class Toggle {

    public final boolean enabled;

    public Toggle() {
        this(false);
    }

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Toggle)) return false;
        Toggle other = (Toggle) o;
        if (this.enabled != other.enabled) return false;
        return true;
    }

    public int hashCode() {
        // Same constants as Boolean.hashCode: 1231 for true, 1237 for false.
        return this.enabled ? 1231 : 1237;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("Cepeeotdya=rKImc(khwrysRcoKmwdh"));
        // The decoded prefix is followed by the flag and a closing parenthesis.
        return BooleanAppender.appendBooleanChar(builder, this.enabled, ')');
    }

}
