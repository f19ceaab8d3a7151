/*
 * Holds three immutable boolean flags as a value object. Equality compares all three fields, and
 * hashCode folds them into one int consistent with that equality. toString renders the flags as
 * text through helper appenders.
 */
package app.state8;

import StringDecoder.StringDecoder;

import strings.BooleanAppender;

import androidx.compose.runtime.fI;

public final class FlagState {

    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;

    public FlagState(final boolean enabled,
                     final boolean visible, final boolean expanded) {
        this.enabled = enabled;
        this.visible = visible;
        this.expanded = expanded;
    }

    @Override
    public final boolean equals(final Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof FlagState)) {
            return false;
        }
        final FlagState visibilityFlags = (FlagState) that;
        // Fields are compared in declaration order, and any mismatch makes the objects unequal.
        return this.enabled == visibilityFlags.enabled && this.visible == visibilityFlags.visible && this.expanded == visibilityFlags.expanded;
    }

    @Override
    public final int hashCode() {
        final boolean enabled = this.enabled;
        // The char's code point, 0x4D5, equals 1237, so a false expanded flag contributes the same
        // value as the other false flags.
        final char c = '\u04d5';
        final int n = enabled ? 1231 : 1237;
        int n2;
        if (this.visible) {
            n2 = 1231;
        }
        else {
            n2 = 1237;
        }
        int n3 = c;
        if (this.expanded) {
            n3 = 1231;
        }
        // Each flag adds 1231 when true and 1237 when false, as Boolean.hashCode does. With all
        // three true, the result is (1231*31+1231)*31+1231 = 1222383.
        return (n * 31 + n2) * 31 + n3;
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode("UurloimI(enaoearvDCekgish=rTfF"));
        fI.appendFlagAndLabel(stringBuilder, this.enabled, ",r TIehaDkmsiem=");
        fI.appendFlagAndLabel(stringBuilder, this.visible, ",Cmael=oD hTesloiru");
        // The last flag and the closing parenthesis go through a separate helper, and its result
        // is returned as the finished string.
        return BooleanAppender.appendLast(stringBuilder, this.expanded, ')');
    }
}
