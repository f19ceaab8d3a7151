/*
 * Holds three independent flags as an immutable value with field-by-field equality, a matching
 * hash and a labelled text form; equals and hashCode read the same three fields, so equal
 * instances hash alike.
 */
package app.state6;

import StringDecoder.StringDecoder;

import format.BooleanAppender;

import androidx.compose.runtime.fI;

public final class CallStatus {

    public final boolean isLive;
    public final boolean isCall;
    public final boolean isDone;

    public CallStatus(boolean isLive, boolean isCall, boolean isDone) {
        this.isLive = isLive;
        this.isCall = isCall;
        this.isDone = isDone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallStatus)) return false;
        CallStatus other = (CallStatus) o;
        if (this.isLive != other.isLive) return false;
        if (this.isCall != other.isCall) return false;
        if (this.isDone != other.isDone) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Same 1231/1237 constants as Boolean.hashCode, combined by 31; all true gives
        // 1231*31+1231 = 39392, then 39392*31+1231 = 1222383.
        int result = this.isLive ? 1231 : 1237;
        result = result * 31 + (this.isCall ? 1231 : 1237);
        result = result * 31 + (this.isDone ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("OrSspnt(ewtTc=alsulmiteeRiaetrha"));
        fI.appendFlagAndLabel(builder, this.isLive, ", live=");
        fI.appendFlagAndLabel(builder, this.isCall, ", call=");
        // isDone goes to a separate helper together with ')', and that helper's result is returned
        // as the text.
        return BooleanAppender.appendBooleanChar(builder, this.isDone, ')');
    }
}
