/*
 * Describes one reward item from a game: id, type, name, display image, amount and the number of
 * days it stays effective. Gson fills it from the JSON keys named in the SerializedName
 * annotations, and it travels between components as a Parcelable. Only the amount and the
 * effective day can change after construction. The creator reads the Parcel in the same order
 * writeToParcel writes it, then passes the values to the constructor in that constructor's own,
 * different argument order.
 */
package com.prirerex.lite.vibe.app.live.data;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PlayGameRewardContentInfo implements Parcelable {
    public static final int $stable = 8;
    /**
     * Declared with the generic type although the creator class implements the raw interface, so
     * callers get typed instances.
     */
    public static final Parcelable.Creator<PlayGameRewardContentInfo> CREATOR = new PlayGameRewardContentInfoCreator();
    @SerializedName("amount")
    private int itemAmount;
    @SerializedName("img")
    private final String itemDisplayUrl;
    @SerializedName("effective_day")
    private int effectiveDay;
    @SerializedName("id")
    private final String itemId;
    @SerializedName("name")
    private final String itemName;
    @SerializedName("type")
    private final String itemType;

    /**
     * The two ints come first, effectiveDay then itemAmount, which differs from the parcel order.
     * Swapping them still compiles, so callers must keep this order.
     */
    public PlayGameRewardContentInfo(int effectiveDay, int itemAmount, String itemId, String itemType, String itemName, String itemDisplayUrl) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.effectiveDay = effectiveDay;
        this.itemDisplayUrl = itemDisplayUrl;
        this.itemAmount = itemAmount;
    }

    public final int getItemAmount() {
        return this.itemAmount;
    }

    public final String getItemDisplayUrl() {
        return this.itemDisplayUrl;
    }

    public final int getEffectiveDay() {
        return this.effectiveDay;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final void setEffectiveDay(int effectiveDay) {
        this.effectiveDay = effectiveDay;
    }

    public final void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public final String getItemType() {
        return this.itemType;
    }

    /**
     * Gives zero counts and the decoded default for every string. If Gson builds the object
     * through this constructor, fields missing from the JSON keep these values.
     */
    public PlayGameRewardContentInfo() {
        this(0, 0, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The order here, id, type, name, effectiveDay, image, amount, must match the reads in
        // createFromParcel one for one, since Parcel reads are positional.
        dest.writeString(this.itemId);
        dest.writeString(this.itemType);
        dest.writeString(this.itemName);
        dest.writeInt(this.effectiveDay);
        dest.writeString(this.itemDisplayUrl);
        dest.writeInt(this.itemAmount);
    }

    public static final class PlayGameRewardContentInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            String itemId = parcel.readString();
            String itemType = parcel.readString();
            String itemName = parcel.readString();
            int effectiveDay = parcel.readInt();
            String itemDisplayUrl = parcel.readString();
            int itemAmount = parcel.readInt();
            // Rearranges the values read in parcel order into the constructor's order, with
            // effectiveDay and itemAmount first.
            return new PlayGameRewardContentInfo(effectiveDay, itemAmount, itemId, itemType, itemName, itemDisplayUrl);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new PlayGameRewardContentInfo[size];
        }
    }
}
