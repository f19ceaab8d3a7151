/*
 * Serializable countdown that stores a fallback remaining time and an optional end timestamp in
 * seconds. getRemainingTime prefers the end timestamp, measured against the local clock shifted by
 * ServerTimeSync's offset, and caps the result at the stored remaining time. equals and hashCode
 * use both fields.
 */
package app.live.model2;

import app.util7.ServerTimeSync;
import app.core4.Logger;

import java.io.Serializable;

public final class CountdownInfo implements Serializable {
    public static final int $stable = 8;
    /**
     * Fallback seconds left, and also the upper bound on what getRemainingTime returns.
     */
    private int remainTime;
    /**
     * End time in epoch seconds. Zero or negative means it is unknown, and getRemainingTime then
     * returns remainTime unchanged.
     */
    private int endTimestamp;

    public CountdownInfo(int remainTime, int endTimestamp) {
        this.remainTime = remainTime;
        this.endTimestamp = endTimestamp;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountdownInfo)) {
            return false;
        }
        CountdownInfo info = (CountdownInfo) other;
        return this.remainTime == info.remainTime && this.endTimestamp == info.endTimestamp;
    }

    // Seconds left, using the server-adjusted clock when an end timestamp is known.
    public final int getRemainingTime() {
        if (this.endTimestamp <= 0) {
            return remainTime;
        }
        long currentTimeMillis = System.currentTimeMillis();
        int endTimestamp = this.endTimestamp;
        // Adjusted milliseconds are divided by 1000 to get seconds. For example, an end of 1000
        // and an adjusted time of 990500 ms give 1000 - 990 = 10. The value goes negative once the
        // end has passed.
        int remainTime = (int) (endTimestamp - ((currentTimeMillis + ServerTimeSync.INSTANCE.getServerTimeOffset()) / 1000));
        // Each call with a known end timestamp writes a debug line with both fields, the computed
        // value, the clock and the offset.
        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.StringDecoder.decode("PmieRmoKTo");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.StringDecoder.decode("go iawTlr=tnuineneeammRodteC"));
        TextFormat.BuilderAppender.appendIntAndText(sb, this.remainTime, " sdptmiemneaT=");
        sb.append(this.endTimestamp).append(StringDecoder.StringDecoder.decode(" ifd=f"));
        sb.append(remainTime).append(StringDecoder.StringDecoder.decode(" Tinlt=erclisrmiuMe"));
        sb.append(System.currentTimeMillis()).append(StringDecoder.StringDecoder.decode(" =fxmiieT"));
        sb.append(ServerTimeSync.INSTANCE.getServerTimeOffset());
        logger.d(tag, sb.toString());
        // The minimum keeps clock skew from lengthening the countdown: with remainTime 8 and a
        // computed 10, the result is 8.
        return Math.min(remainTime, this.remainTime);
    }

    public final int hashCode() {
        return (this.remainTime * 31) + this.endTimestamp;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.StringDecoder.decode("Pmnoe=(erRiiomiKTammTe"));
        TextFormat.BuilderAppender.appendIntAndText(sb, this.remainTime, ",eeain=p Ttsdmm");
        return CharFieldAppender.TextBuilders.appendIntChar(sb, this.endTimestamp, ')');
    }
}
