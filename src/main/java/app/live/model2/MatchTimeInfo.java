/*
 * Gson model carrying one match_time integer. equals compares that value, hashCode is the value
 * itself, and toString prints it.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

public final class MatchTimeInfo {
    @SerializedName("match_time")
    private final int matchTime;

    /**
     * Built directly, matchTime stays 0. Gson sets the final field reflectively when parsing.
     */
    public MatchTimeInfo() {
        this.matchTime = 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MatchTimeInfo) && this.matchTime == ((MatchTimeInfo) obj).matchTime;
    }

    public final int hashCode() {
        return this.matchTime;
    }

    public final String toString() {
        return CharFieldAppender.TextBuilders.appendIntChar(new StringBuilder().append(StringDecoder.StringDecoder.decode("Pu(mLoentofKnRaaicIhmTmohc=")), this.matchTime, ')');
    }

    public final int getMatchTime() {
        return this.matchTime;
    }
}
