/*
 * Immutable value that pairs a count with a boolean, with field-based equality, hash code and
 * string form.
 */
package app.metrics4;

import StringDecoder.StringDecoder;

import textappend.IntTextAppend;

import textclose.BoolTextClose;

public final class CountFlagPair {
    public final int count;
    public final boolean flag;

    public CountFlagPair(int i, boolean z) {
        this.count = i;
        this.flag = z;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof CountFlagPair)) {
            return false;
        }
        CountFlagPair countFlagPair = (CountFlagPair) p0;
        return this.count == countFlagPair.count && this.flag == countFlagPair.flag;
    }

    @Override
    public final int hashCode() {
        // Uses the same 1231/1237 constants as Boolean.hashCode; for example, count 2 with true
        // gives 2*31+1231 = 1293.
        return this.count * 31 + (this.flag ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("ATyeepueac(nvk=TMeiaculide"));
        IntTextAppend.appendIntThen(builder, this.count, ",de=eba ln");
        // The string ends with the flag and a closing parenthesis.
        return BoolTextClose.appendBoolAndClose(builder, this.flag, ')');
    }
}
