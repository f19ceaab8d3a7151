/*
 * Immutable Parcelable price setting for a private room, made of three ints: the base duration in
 * minutes, its price, and the price per extra minute. The class only stores and exposes these
 * values and performs no price calculation. equals and hashCode use all three fields.
 * writeToParcel and CREATOR keep the order baseMinute, basePrice, pricePerMin so that an instance
 * survives parceling unchanged.
 */
package com.prirerex.lite.vibe.app.data.model.privat;

import FieldFormatter.BuilderAppender;

import app.livecall.DebugFieldFormatter.TextBuilders;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

public final class PrivateRoomPriceSetting implements Parcelable {
    /**
     * 基础时长，单位分钟
     */
    private final int baseMinute;

    /**
     * 基础时长价格
     */
    private final int basePrice;

    /**
     * 后续每分钟价格
     */
    private final int pricePerMin;

    public PrivateRoomPriceSetting(int baseMinute, int basePrice, int pricePerMin) {
        this.baseMinute = baseMinute;
        this.basePrice = basePrice;
        this.pricePerMin = pricePerMin;
    }

    /**
     * The no-argument form gives a setting with every value zero.
     */
    public PrivateRoomPriceSetting() {
        this(0, 0, 0);
    }

    public final int getBasePrice() {
        return basePrice;
    }

    public final int getPricePerMin() {
        return pricePerMin;
    }

    public final int getBaseMinute() {
        return baseMinute;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix is appended first; each appendInt call writes the current value and then the
        // next label, and appendIntAndBuild writes pricePerMin with ')' and returns the text.
        builder.append(StringDecoder.decode("PoSbteea=minRtuP(vtreigoiscinMtaere"));
        BuilderAppender.appendInt(builder, baseMinute, ",ieabsr=eP c");
        BuilderAppender.appendInt(builder, basePrice, ",ernrecPip Mi=");
        return TextBuilders.appendIntAndBuild(builder, pricePerMin, ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrivateRoomPriceSetting)) return false;

        PrivateRoomPriceSetting that = (PrivateRoomPriceSetting) other;
        if (baseMinute != that.baseMinute) return false;
        if (basePrice != that.basePrice) return false;
        return pricePerMin == that.pricePerMin;

    }

    @Override
    public int hashCode() {
        // The fields are combined with multiplier 31. For baseMinute=5, basePrice=10 and
        // pricePerMin=2 the steps are 5, 165, then 165*31+2=5117.
        int result = baseMinute;
        result = 31 * result + basePrice;
        result = 31 * result + pricePerMin;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in createFromParcel must mirror these three writes exactly, because the
        // parcel carries only bare ints.
        dest.writeInt(baseMinute);
        dest.writeInt(basePrice);
        dest.writeInt(pricePerMin);
    }

    public static final Creator<PrivateRoomPriceSetting> CREATOR = new PrivateRoomPriceSettingCreator();

    public static final class PrivateRoomPriceSettingCreator implements Creator<PrivateRoomPriceSetting> {
        @Override
        public PrivateRoomPriceSetting createFromParcel(Parcel source) {
            return new PrivateRoomPriceSetting(
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
            );
        }

        @Override
        public PrivateRoomPriceSetting[] newArray(int size) {
            return new PrivateRoomPriceSetting[size];
        }
    }
}
