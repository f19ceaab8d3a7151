/*
 * Carries an invitation for a user to join a live room: a target uid, optional GuideData and a
 * source string. Gson fills them via to_uid, guide_data and, since source has no annotation, its
 * field name. It is Parcelable through InviteLiveRoomCmdCreator, which reads toUid, guideData and
 * source in the order writeToParcel writes them, and equals and hashCode compare those same three
 * fields.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import app.livecall.TextBuilders

import StringDecoder.StringDecoder

import android.os.Parcel
import android.os.Parcelable

import app.dispatch4.FieldAppender

import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import com.google.gson.annotations.SerializedName

/**
 * 主播邀请用户 加入直播间
 */
class InviteLiveRoomCmd(

    @SerializedName("to_uid")
    private val toUid: String = StringDecoder.decode(""),

    @SerializedName("guide_data")
    val guideData: GuideData? = null,

    private val source: String = StringDecoder.decode("")
) : NotificationCmd(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteLiveRoomCmd> = InviteLiveRoomCmdCreator()
    }

    class InviteLiveRoomCmdCreator : Parcelable.Creator<InviteLiveRoomCmd> {
        /**
         * Both strings are unwrapped with !!, so a parcel carrying null in either slot throws
         * NullPointerException. guideData is read with this class's loader so its Parcelable class
         * can be resolved, and it may come back null.
         */
        override fun createFromParcel(parcel: Parcel): InviteLiveRoomCmd {
            return InviteLiveRoomCmd(
                parcel.readString()!!,
                parcel.readParcelable(InviteLiveRoomCmd::class.java.getClassLoader()),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InviteLiveRoomCmd?> {
            return arrayOfNulls<InviteLiveRoomCmd>(size)
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("IvdnRoemiCtte=Umo(diLiov"))
        FieldAppender.appendField(builder, toUid, ",adugiD=ae t")
        // guideData goes in via StringBuilder.append(Object), which writes "null" when it is
        // absent, followed by a decoded separator and then source closed by ')'.
        return TextBuilders.closeWith(builder.append(guideData).append(StringDecoder.decode(",= ocrseu")), source, ')')
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InviteLiveRoomCmd) {
            return false
        }
        val to = other
        if (toUid != to.toUid) {
            return false
        }
        if (guideData != to.guideData) {
            return false
        }
        if (source != to.source) {
            return false
        }

        return true
    }

    /**
     * Computes (toUid*31 + guideData)*31 + source over the three hash codes. Kotlin's nullable
     * hashCode gives 0 for a missing guideData, so toUid hash 1, no guideData and source hash 2
     * give (31+0)*31+2 = 963.
     */
    override fun hashCode(): Int {
        var result = 0
        val toHash = toUid.hashCode() * 31
        result = (toHash + guideData.hashCode()) * 31
        return result + source.hashCode()
    }

    /**
     * The order must stay toUid, guideData, source to match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toUid)
        dest.writeParcelable(guideData, flags)
        dest.writeString(source)
    }
}
