/*
 * Card details (bank name, card id, scheme, type and masked number) that Gson fills from JSON and
 * Android passes between components as a Parcelable. The CREATOR rebuilds a card through the
 * Parcel constructor, which reads the five strings in the order writeToParcel wrote them.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Card extends BaseModel implements Parcelable {

    @SerializedName("bankName")
    private String mBankName;
    @SerializedName("cardId")
    private String mCardId;
    @SerializedName("cardScheme")
    private String mCardScheme;
    @SerializedName("cardType")
    private String mCardType;
    @SerializedName("maskedCard")
    private String mMaskedCard;
    /**
     * Not written to the parcel, so a card rebuilt from one always has this set to false.
     */
    private boolean isAddCard = false;

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    public Card() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The inherited name is not parcelled; a new field must be written here and read in the
        // Parcel constructor at the same position.
        dest.writeString(this.mBankName);
        dest.writeString(this.mCardId);
        dest.writeString(this.mCardScheme);
        dest.writeString(this.mCardType);
        dest.writeString(this.mMaskedCard);
    }

    public Card(Parcel in) {
        this.mBankName = in.readString();
        this.mCardId = in.readString();
        this.mCardScheme = in.readString();
        this.mCardType = in.readString();
        this.mMaskedCard = in.readString();
    }
}
