/*
 * Carries the six values an anchor call tips dialog needs and lets them travel between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and ParamsCreator
 * reads them back in that same order, turning any null string into an empty one. equals, hashCode
 * and toString are written out by hand over all six fields.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.os.Parcel
import android.os.Parcelable
import app.dispatch4.FieldAppender
import stringutil.FieldFormatter
import app.livecall.TextBuilders
import StringDecoder.StringDecoder
import app.util.HashCombiner

/**
 * 主播通话提示弹窗参数
 * */
data class AnchorCallTipsDialogParams(
    //时长
    val duration: Int,
    //价值
    val pricePerMinute: Int,
    //被叫方头像
    val targetAvatar: String,
    //发起方头像
    val selfAvatar: String,
    //来源
    val from:String,
    //目标Uid
    val targetUid:String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchorCallTipsDialogParams) return false
        if (targetAvatar != other.targetAvatar) return false
        if (selfAvatar != other.selfAvatar) return false
        if (duration != other.duration) return false
        if (pricePerMinute != other.pricePerMinute) return false
        if (from != other.from) return false
        if (targetUid != other.targetUid) return false
        return true
    }

    /**
     * Folds the fields in the order targetAvatar, selfAvatar, duration, pricePerMinute, from,
     * targetUid, multiplying by 31 between steps. The two ints are added directly, while
     * selfAvatar and from go through HashCombiner.combine with the running result. equals compares
     * the same six fields, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = targetAvatar.hashCode() * 31
        result = ((HashCombiner.combine(selfAvatar, result, 31) + duration) * 31 + pricePerMinute) * 31
        result = HashCombiner.combine(from, result, 31)
        return targetUid.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("AlamtnTgaaaor=paalrtstoacPh(ivglisACreDr"))
        FieldAppender.appendString(builder, targetAvatar, ",al ra=evAstf")
        FieldAppender.appendString(builder, selfAvatar, ",otai=udnr ")
        FieldFormatter.appendInt(builder, duration, ",e=rpneret ciMiuP")
        FieldFormatter.appendInt(builder, pricePerMinute, ", from=")
        FieldAppender.appendString(builder, from, ",Ugatrt=de i")
        return TextBuilders.appendLastString(builder, targetUid, ')')
    }

    /**
     * This write order is the wire format: createFromParcel must read strings and ints in exactly
     * this sequence, or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetAvatar)
        parcel.writeString(selfAvatar)
        parcel.writeInt(duration)
        parcel.writeInt(pricePerMinute)
        parcel.writeString(from)
        parcel.writeString(targetUid)
    }

    class ParamsCreator : Parcelable.Creator<AnchorCallTipsDialogParams> {
        /**
         * Each readString result that is null falls back to an empty string, so the non-null
         * String properties are always satisfied.
         */
        override fun createFromParcel(parcel: Parcel): AnchorCallTipsDialogParams? {
            return AnchorCallTipsDialogParams(
                targetAvatar = parcel.readString() ?: "",
                selfAvatar = parcel.readString() ?: "",
                duration = parcel.readInt(),
                pricePerMinute = parcel.readInt(),
                from = parcel.readString() ?: "",
                targetUid = parcel.readString() ?: "",
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<AnchorCallTipsDialogParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParamsCreator()
    }
}
