/*
 * Holds one relation setting (a relation type, a gift list and a ring icon) and makes it
 * Parcelable so it can be passed through a Parcel. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order: type name, gift count, each gift, then icon. equals, hashCode and
 * toString all use the same three fields.
 */
package com.prirerex.lite.vibe.app.data.model.relation

import app.livecall.DebugFieldFormatter as TextBuilders

import StringDecoder.StringDecoder

import lists.ListFormatter as Clock

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.fI

import com.prirerex.lite.vibe.app.data.model.gift.Gift

import ParcelLists.ParcelReaders

import app.gift4.BondType as CallScene

import java.util.ArrayList

class RelationConfigInfo(
    val relationType: CallScene,
    giftList: ArrayList<Gift>,
    val ringIcon: String,
) : Parcelable {

    val giftList: List<Gift> = giftList

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("RCfienryooTne=gnfoie(iltaptnIalo"))
        builder.append(relationType)
        builder.append(StringDecoder.decode(",sLti=igtf "))
        Clock.appendListAndLabel(builder, giftList, ",oIgc=irnn ")
        return TextBuilders.appendStringAndClose(builder, ringIcon, ')')
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelationConfigInfo) return false
        return relationType == other.relationType &&
            giftList == other.giftList &&
            ringIcon == other.ringIcon
    }

    /**
     * Combines all three fields that equals compares, so equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        val typeHash = relationType.hashCode() * 31
        val withGifts = fI.combineListHash(giftList, typeHash, 31)
        return ringIcon.hashCode() + withGifts
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is stored by its constant name and restored with valueOf, so renaming a
        // constant makes older parcels fail to read.
        parcel.writeString(relationType.name)
        // The count is written first so the reader knows how many gifts follow; with zero gifts
        // the read loop is skipped and the list stays empty.
        parcel.writeInt(giftList.size)
        giftList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(ringIcon)
    }

    companion object CREATOR : Parcelable.Creator<RelationConfigInfo> {
        override fun createFromParcel(parcel: Parcel): RelationConfigInfo {
            // The !! throws if the parcel holds no string at this position, for example when the
            // write order has been changed.
            val relationType = CallScene.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val list = ArrayList<Gift>(size)
            var i = 0
            // each call reads one element into the list and returns the advanced index
            while (i != size) {
                i = ParcelReaders.addFromParcel(Gift.CREATOR, parcel, list, i, 1)
            }
            val ringIcon = parcel.readString()!!
            return RelationConfigInfo(
                relationType = relationType,
                giftList = list,
                ringIcon = ringIcon,
            )
        }

        override fun newArray(size: Int): Array<RelationConfigInfo?> =
            arrayOfNulls(size)
    }
}
