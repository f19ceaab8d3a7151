/*
 * Holds an image URL and a text for a reward entry and passes them between Android components as a
 * Parcelable, with equality based on both fields. The two strings are written and read in the same
 * order, which the companion CREATOR depends on.
 */
package com.prirerex.lite.vibe.app.adapter

import StringDecoder.StringDecoder

import app.strings.FieldFinisher as TextFinisher

import android.os.Parcel
import android.os.Parcelable

import app.dispatch4.FieldAppender

class CampaignRewardItem(val imageUrl: String, val text:String): Parcelable {

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if(this === other)
            return true
        if(other !is CampaignRewardItem)
            return false
        if(imageUrl != other.imageUrl || text != other.text) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("CReUiIegm=ageawltaamirpdrm(n"))
        FieldAppender.append(builder, imageUrl, ", text=")
        return TextFinisher.finish(builder, text, ')')
    }

    /**
     * The order must match createFromParcel: imageUrl first, then text.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(text)
    }


    companion object CREATOR: Parcelable.Creator<CampaignRewardItem> {
        /**
         * The non-null assertions throw if the parcel holds a null string at either position.
         */
        override fun createFromParcel(src: Parcel) = CampaignRewardItem(src.readString()!!, src.readString()!!)
        override fun newArray(size: Int): Array<CampaignRewardItem?> {
            // Every slot starts as null.
            return arrayOfNulls(size)
        }

    }
}
