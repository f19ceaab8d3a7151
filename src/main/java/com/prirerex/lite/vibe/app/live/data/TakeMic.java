/*
 * Data-bound model of how a user takes a mic: a way code (1 free, 2 apply, per the constants) plus
 * a selected flag, read from JSON through Gson or from a Parcel. The label and text getters map
 * the code to a decoded label or a string resource, and fall back to a decoded default for any
 * other code. Equality, hashing and parceling use only the way code. Two objects that differ only
 * in selection are therefore equal, and selection is dropped when parceled.
 */
package com.prirerex.lite.vibe.app.live.data;

import CharFieldAppender.TextBuilders;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.prirerex.lite.vibe.app.R;
import com.google.gson.annotations.SerializedName;

import app.core4.AppResources;

public final class TakeMic extends androidx.databinding.BaseObservable implements Parcelable {
    public static final int $stable = 8;

    public static final CompanionObject Companion = new CompanionObject();

    public static final Parcelable.Creator<TakeMic> CREATOR = new TakeMicCreator();
    public static final int TAKE_MIC_WAY_APPLY = 2;
    public static final int TAKE_MIC_WAY_FREE = 1;

    /**
     * Mapped to the JSON key selected. No method in this class assigns it, so it stays false
     * unless Gson fills it.
     */
    @SerializedName("selected")
    private boolean isSelect;

    @SerializedName("take_mic_way")
    private final int takeMicWay;

    public TakeMic() {
        // 0 matches neither constant, so both label getters return their fallback and isApplyWay
        // is false.
        this(0);
    }

    public TakeMic(int takeMicWay) {
        this.takeMicWay = takeMicWay;
    }

    public final int getTakeMicWay() {
        return this.takeMicWay;
    }

    public final String getWayLabel() {
        int takeMicWay = this.takeMicWay;
        // Example: way 2 gives the second decoded label. Way 0 or 3 skips both branches and yields
        // the decoded default.
        return takeMicWay != 1 ? takeMicWay != 2 ? StringDecoder.decode("") : StringDecoder.decode("alpyp") : StringDecoder.decode("free");
    }

    public final String getWayText() {
        int takeMicWay = this.takeMicWay;
        // Same branching as getWayLabel, but codes 1 and 2 return localized resource text instead
        // of decoded labels.
        return takeMicWay != 1 ? takeMicWay != 2 ? StringDecoder.decode("") : AppResources.getString(R.string.qpk) : AppResources.getString(R.string.qpx);
    }

    public final boolean isApplyWay() {
        return this.takeMicWay == 2;
    }

    @Override
    public final String toString() {
        return TextBuilders.appendIntChar(new StringBuilder().append(StringDecoder.decode("TtacW(=eMaciyekakMi")), this.takeMicWay, ')');
    }

    public final boolean isSelected() {
        return this.isSelect;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TakeMic)) {
            return false;
        }
        // Only the way code is compared and isSelect is ignored, which keeps equals consistent
        // with hashCode.
        return this.takeMicWay == ((TakeMic) other).takeMicWay;
    }

    @Override
    public final int hashCode() {
        // The code itself is the hash, so equal objects always hash equal.
        return this.takeMicWay;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Only the way code is written, so isSelect starts false after unparceling.
        out.writeInt(this.takeMicWay);
    }

    public static final class CompanionObject {
    }

    public static final class TakeMicCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TakeMic(parcel.readInt());
        }
        @Override
        public final Object[] newArray(int size) {
            return new TakeMic[size];
        }
    }

}
