/*
 * Holds four integer stream statistics read from JSON through Gson field names, with value
 * semantics. Equals, hashCode and toString all cover the same four fields, and each field is 0
 * when its key is absent.
 */
package app.liveroom.model;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import app.livecall.DebugFieldFormatter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("all")
public final class StreamStatsInfo implements Serializable {
    public static final int $stable = 8;
    @SerializedName("duration_sec")
    private int durationSec = 0;
    @SerializedName("gift_specie")
    private int giftSpecie = 0;
    /**
     * Has no getter, yet still takes part in equals, hashCode and toString.
     */
    @SerializedName("specie")
    private int specie = 0;
    @SerializedName("viewer_cnt")
    private int viewerCount = 0;

    public final int getDurationSec() {
        return this.durationSec;
    }

    public final int getGiftSpecie() {
        return this.giftSpecie;
    }

    public final int getViewerCount() {
        return this.viewerCount;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in declaration order; with every field 1 this
        // gives ((1*31+1)*31+1)*31+1 = 30784, and larger values wrap on overflow.
        return (((((this.durationSec * 31) + this.giftSpecie) * 31) + this.specie) * 31) + this.viewerCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("PEyohnauEtLtednnSisr(evtu=cdii"));
        BuilderAppender.appendField(sb, this.durationSec, ",ef ei=ipSgct");
        BuilderAppender.appendField(sb, this.giftSpecie, ",= picsee");
        BuilderAppender.appendField(sb, this.specie, ",Citoewrnv ue=");
        return DebugFieldFormatter.appendIntChar(sb, this.viewerCount, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof test cannot match a subclass, and equality stays
        // symmetric.
        if (!(obj instanceof StreamStatsInfo)) {
            return false;
        }
        StreamStatsInfo streamStatsInfo = (StreamStatsInfo) obj;
        return this.durationSec == streamStatsInfo.durationSec && this.giftSpecie == streamStatsInfo.giftSpecie && this.specie == streamStatsInfo.specie && this.viewerCount == streamStatsInfo.viewerCount;
    }
}
