/*
 * Holds one integer that Gson reads from the JSON key ac_duration. The initializer leaves it at 0
 * when the key is absent, and instances are compared, hashed and printed by that value alone.
 */
package app.live.model2;

import app.livecall.DebugFieldFormatter.TextBuilders;
import StringDecoder.StringDecoder;

import com.google.gson.annotations.SerializedName;

public final class AcDurationInfo {
    @SerializedName("ac_duration")
    private int acDuration = 0;

    public final int getAcDuration() {
        return this.acDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcDurationInfo)) {
            return false;
        }
        return this.acDuration == ((AcDurationInfo) obj).acDuration;
    }

    @Override
    public final int hashCode() {
        // The value itself serves as the hash, which is consistent with equals because both use
        // only acDuration.
        return this.acDuration;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // A decoded prefix is followed by the number and a closing parenthesis.
        sb.append(StringDecoder.decode("RdntRtrmiinco(oauaaD=noruDuoo"));
        return TextBuilders.appendAndClose(sb, this.acDuration, ')');
    }
}
