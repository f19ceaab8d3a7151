/*
 * Holds an immutable coupon record and copies it into and out of an Android Parcel. writeToParcel
 * and ParcelCreator.createFromParcel must use the same field order as the eleven-argument
 * constructor. The only mutable field is localValidTs, which is set through setLocalValidTs and is
 * not parcelled, so a rebuilt copy holds 0 there. getDisplayPrice derives a display string from
 * two stored fields.
 */
package com.prirerex.lite.vibe.app.repository.repo.coupon;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import okio.ByteString;

public final class CouponInfo implements Parcelable {
    private final String couponId;
    private final String couponName;
    private final String couponDescription;
    private final String countryCode;
    private final String amount;
    private final String currency;
    private final String currencySymbol;
    private final ByteString unknownFields;
    private final long createTime;
    private final long expireTime;
    private final int validSeconds;
    /**
     * Not final and not written to the parcel, so it starts at 0 both in new objects and in copies
     * made by ParcelCreator.
     */
    private long localValidTs;

    /**
     * Fills every String field with StringDecoder.decode output, validSeconds and both times with
     * zero, and unknownFields with ByteString.EMPTY.
     */
    public CouponInfo() {
        this(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                0, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), ByteString.EMPTY, 0L, 0L);
    }

    /**
     * validSeconds is the fourth parameter, between couponDescription and countryCode; the parcel
     * read and write order must match this.
     */
    public CouponInfo(
            String couponId,
            String couponName,
            String couponDescription,
            int validSeconds,
            String countryCode,
            String amount,
            String currency,
            String currencySymbol,
            ByteString unknownFields,
            long createTime,
            long expireTime
    ) {
        this.couponId    = couponId;
        this.couponName = couponName;
        this.couponDescription = couponDescription;
        this.validSeconds = validSeconds;
        this.countryCode = countryCode;
        this.amount = amount;
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.unknownFields = unknownFields;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    public final String getCouponId() {
        return couponId;
    }

    public final String getCouponName() {
        return couponName;
    }

    public final String getAmount() {
        return amount;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final long getLocalValidTs() {
        return localValidTs;
    }

    public final void setLocalValidTs(long localValidTs) {
        this.localValidTs = localValidTs;
    }

    public final int getValidSeconds() {
        return validSeconds;
    }

    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * Concatenates the symbol directly before the amount; for example, "$" and "9.99" give
     * "$9.99", and a null part becomes the text "null".
     */
    public final String getDisplayPrice() {
        return currencySymbol + amount;
    }


    /**
     * Android looks up this static CREATOR field to rebuild CouponInfo objects from a Parcel.
     */
    public static final Creator<CouponInfo> CREATOR = new ParcelCreator();

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match createFromParcel exactly; swapping any two writes would shift
        // every later field on read.
        parcel.writeString(couponId);
        parcel.writeString(couponName);
        parcel.writeString(couponDescription);
        parcel.writeInt(validSeconds);
        parcel.writeString(countryCode);
        parcel.writeString(amount);
        parcel.writeString(currency);
        parcel.writeString(currencySymbol);
        // ByteString is Serializable, so it travels as one serialized object that createFromParcel
        // reads back and casts.
        parcel.writeSerializable(unknownFields);
        parcel.writeLong(createTime);
        parcel.writeLong(expireTime);
    }

    public static final class ParcelCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so each read consumes the next value in the
            // order writeToParcel wrote it.
            return new CouponInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (ByteString) parcel.readSerializable(),
                    parcel.readLong(),
                    parcel.readLong()
            );
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a typed array with every slot null, for Parcel's array reads.
            return new CouponInfo[size];
        }
    }
}
