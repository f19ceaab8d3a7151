/*
 * Carries twelve immutable values (a flag, text fields, an age and other integer counters, and an
 * identifier) as an Android Parcelable, so they can be passed between components. writeToParcel
 * flattens the fields in declaration order, and the CREATOR companion rebuilds an instance by
 * reading them back in that same order. equals and hashCode both cover every field, so two
 * instances match only when all twelve values agree, and toString renders each field through
 * helper appenders.
 */
package com.prirerex.lite.vibe.app.data.model.call

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.fI
import StringDecoder.StringDecoder as StringCodec
import ToStringHelper.IntFieldAppender
import stringfields.StringFieldAppender
import app.livecall.DebugFieldFormatter.TextBuilders as StringFieldFinisher

class ShowMissedOutboundCallModel(
    private val showModel: Boolean,
    private val title: String,
    private val content: String,
    private val avatarUrl: String,
    private val nickname: String,
    private val age: Int,
    private val gender: String,
    private val country: String,
    private val intimacyLevel: Int,
    private val intimacyIcon: String,
    private val callRebateMinute: Int,
    private val anchorUid: String
) : Parcelable {

    /**
     * The no-argument form gives a false flag, zero for the age and the two counters, and decoded
     * string values for every text field, so no field is ever null.
     */
    constructor() : this(
        false, StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode(""), 0,
        StringCodec.decode(""), StringCodec.decode(""), 0, StringCodec.decode(""), 0, StringCodec.decode("")
    )

    /**
     * The write order here is the read order in createFromParcel; adding, removing or reordering a
     * field in one place without the other shifts every later read onto the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as true
        // for any nonzero int.
        parcel.writeInt(if (showModel) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(avatarUrl)
        parcel.writeString(nickname)
        parcel.writeInt(age)
        parcel.writeString(gender)
        parcel.writeString(country)
        parcel.writeInt(intimacyLevel)
        parcel.writeString(intimacyIcon)
        parcel.writeInt(callRebateMinute)
        parcel.writeString(anchorUid)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowMissedOutboundCallModel> {
        override fun createFromParcel(parcel: Parcel): ShowMissedOutboundCallModel {
            // Each readString()!! throws a NullPointerException if the parcel holds a null string
            // at that slot, because every text field is non-null.
            return ShowMissedOutboundCallModel(
                parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString()!!
            )
        }

        /**
         * Required by Parcelable.Creator so typed arrays of this model can be unparcelled; the
         * slots start as null.
         */
        override fun newArray(size: Int): Array<ShowMissedOutboundCallModel?> {
            return arrayOfNulls(size)
        }
    }

    fun getGender(): String {
        return gender
    }

    fun getAvatarUrl(): String {
        return avatarUrl
    }

    fun getAnchorUid(): String {
        return anchorUid
    }

    fun getIntimacyIcon(): String {
        return intimacyIcon
    }

    fun getCallRebateMinute(): Int {
        return callRebateMinute
    }

    fun getNickname() = nickname

    fun getAge() = age

    fun getCountry() = country

    fun getShowModel() = showModel

    /**
     * Builds the text by appending a label and value for each field in declaration order, with the
     * last field and the closing ')' added by the finishing helper.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("SendMwtloobodsawsleu(ieMlOoCoh=ddhsulM"))
        fI.appendFlagAndLabel(builder, showModel, ", ielt=t")
        StringFieldAppender.appendField(builder, title, ",tn=ctn eo")
        StringFieldAppender.appendField(builder, content, ",Utvaar=la r")
        StringFieldAppender.appendField(builder, avatarUrl, ",mnka=inec ")
        StringFieldAppender.appendField(builder, nickname, ",ae =g")
        IntFieldAppender.appendField(builder, age, ",= eedgrn")
        StringFieldAppender.appendField(builder, gender, ",yr=cnu to")
        StringFieldAppender.appendField(builder, country, ",c Ltleamyenivi=")
        IntFieldAppender.appendField(builder, intimacyLevel, ",cicmn=n iIytoa")
        StringFieldAppender.appendField(builder, intimacyIcon, ",btRue=el nieatacMl")
        IntFieldAppender.appendField(builder, callRebateMinute, ",Uhnacr=do i")
        return StringFieldFinisher.finish(builder, anchorUid, ')')
    }

    /**
     * Starts from 1231 or 1237 for true or false, then folds in each field as 31 * result + value.
     * For example, with the flag true and a title of "a" (hash 97), the second step gives 31 *
     * 1231 + 97 = 38258. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = if (showModel) 1231 else 1237
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + age
        result = 31 * result + gender.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + intimacyLevel
        result = 31 * result + intimacyIcon.hashCode()
        result = 31 * result + callRebateMinute
        result = 31 * result + anchorUid.hashCode()
        return result
    }

    /**
     * Compares the same twelve fields that hashCode folds in, so equal objects always produce
     * equal hash codes; strings are compared by content, not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMissedOutboundCallModel) return false
        if (showModel != other.showModel) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (avatarUrl != other.avatarUrl) return false
        if (nickname != other.nickname) return false
        if (age != other.age) return false
        if (gender != other.gender) return false
        if (country != other.country) return false
        if (intimacyLevel != other.intimacyLevel) return false
        if (intimacyIcon != other.intimacyIcon) return false
        if (callRebateMinute != other.callRebateMinute) return false
        if (anchorUid != other.anchorUid) return false
        return true
    }


}
