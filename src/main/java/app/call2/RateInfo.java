/*
 * Value holder pairing an integer level with a rate, compared, hashed and printed field by field.
 */
package app.call2;

import StringDecoder.StringDecoder;

import stringutil.FieldFormatter;
import app.livecall.TextBuilders;

public final class RateInfo {
    public int level = 0;

    /**
     * The default is -1, while level defaults to 0, so a new instance equals only another fresh
     * instance.
     */
    public int rate = -1;

    public RateInfo() {
        this(0);
    }

    public RateInfo(int value) {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RateInfo)) {
            return false;
        } else {
            RateInfo that = (RateInfo) other;
            if (this.level != that.level) {
                return false;
            } else {
                return this.rate == that.rate;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For example, level 2 and rate 5 give 2 * 31 + 5 = 67. Equal objects share both fields,
        // so they hash alike.
        return this.level * 31 + this.rate;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("CasD=ali(yatolacPn"));
        FieldFormatter.appendInt(builder, this.level, ", rate=");
        // Appends the level and the rate, then closes with ')'.
        return TextBuilders.appendIntChar(builder, this.rate, ')');
    }
}
