/*
 * Immutable Parcelable wrapping a single int rate, speciePerMin, for a private room. equals
 * compares that int, hashCode returns it unchanged, and the parcel form is that one int, so a
 * round trip always gives an equal instance.
 */
package com.prirerex.lite.vibe.app.data.model.privat;

import app.livecall.DebugFieldFormatter.TextBuilders;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

public final class PrivateRoomSpecieSetting implements Parcelable {
    private final int speciePerMin;

    public PrivateRoomSpecieSetting(int speciePerMin) {
        this.speciePerMin = speciePerMin;
    }

    /**
     * The no-argument form sets the rate to zero.
     */
    public PrivateRoomSpecieSetting() {
        this(0);
    }

    public final int getSpeciePerMin() {
        return speciePerMin;
    }

    @Override
    public String toString() {
        // The decoded prefix starts the builder; appendIntAndBuild appends the rate and ')' and
        // returns the finished string.
        return TextBuilders.appendIntAndBuild(
                new StringBuilder().append(StringDecoder.decode("Poe(evpieiegMRtPetiSetsapmrecr=oSicinn")),
                speciePerMin,
                ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrivateRoomSpecieSetting)) return false;

        PrivateRoomSpecieSetting that = (PrivateRoomSpecieSetting) other;
        return speciePerMin == that.speciePerMin;

    }

    @Override
    public int hashCode() {
        // Using the int itself as the hash means equal rates always hash alike; for example, a
        // rate of 7 hashes to 7.
        return speciePerMin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A single int is written, and createFromParcel reads exactly one int back.
        dest.writeInt(speciePerMin);
    }

    public static final Creator<PrivateRoomSpecieSetting> CREATOR = new PrivateRoomSpecieSettingCreator();

    public static final class PrivateRoomSpecieSettingCreator implements Creator<PrivateRoomSpecieSetting> {
        @Override
        public PrivateRoomSpecieSetting createFromParcel(Parcel source) {
            return new PrivateRoomSpecieSetting(
                    source.readInt()
            );
        }

        @Override
        public PrivateRoomSpecieSetting[] newArray(int size) {
            return new PrivateRoomSpecieSetting[size];
        }
    }
}
