/*
 * Parcelable, JSON-mapped wrapper around one authorization status int, read from the key
 * authorize_status. The no-arg constructor gives status 0. Equality, hash code, toString and
 * parceling all depend only on that one value, and the creator rebuilds it by reading back the
 * single int that was written.
 */
package com.prirerex.lite.vibe.app.live.liveroom.data;

import app.livecall.TextBuilders;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CaptureConf implements Parcelable {
    public static final int $stable = 0;

    public static final Parcelable.Creator<CaptureConf> CREATOR = new CaptureConfCreator();

    @SerializedName("authorize_status")
    private final int authorizeStatus;

    public CaptureConf() {
        this(0);
    }

    public CaptureConf(int authorizeStatus) {
        this.authorizeStatus = authorizeStatus;
    }

    public final int getAuthorizeStatus() {
        return this.authorizeStatus;
    }

    @Override
    public final String toString() {
        return TextBuilders.appendIntChar(new StringBuilder().append(StringDecoder.decode("Cootrtaer=(tnSfshuaezutuapiC")), this.authorizeStatus, ')');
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
        if (!(other instanceof CaptureConf)) {
            return false;
        }
        // Equality compares the status alone, matching hashCode, which returns the status
        // directly.
        return this.authorizeStatus == ((CaptureConf) other).authorizeStatus;
    }

    @Override
    public final int hashCode() {
        return this.authorizeStatus;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Exactly one int is written and CaptureConfCreator reads exactly one, so the parcel
        // layout stays symmetric.
        out.writeInt(this.authorizeStatus);
    }

    public static final class CaptureConfCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new CaptureConf(parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CaptureConf[size];
        }
    }
}
