/*
 * Models one mic seat in a live room as a data-binding observable: Gson fills the fields from the
 * server keys, and bound views listen for the notifyPropertyChanged calls. Later server data for
 * the same seat goes through updateFrom, which copies only the fields that differ into the
 * existing instance. Fields with private setters have no notifying setter, so updateFrom raises
 * their change notifications itself. isOwner, isTaken and isSoundOn are worked out on each read by
 * comparing a status string to a fixed literal.
 */
package com.prirerex.lite.vibe.app.live.data

import StringDecoder.StringDecoder

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

import io.agora.rtc2.IRtcEngineEventHandler

import logging.ErrorLogger
import app.live.model2.RankEntry2
import app.live.model2.UserAvatarInfo2
import app.live.model2.EmojiInfo

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM.
 */
class LiveMicUserInfo(uid: String? = StringDecoder.decode("")) : BaseObservable(), Parcelable {
    @SerializedName("uid")
    @get:JvmName("uidValue")
    var uid: String? = uid
        /**
         * Outside this class, uid changes only through updateFrom or through reflection such as
         * Gson's field setting.
         */
        private set

    /** The seat user's uid, under the getter name the room holders call. */
    fun getUid(): String? = uid

    @SerializedName("id")
    var micId: Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

    /** The seat's index in the room's mic layout: its id (1 to 6 for the six seats, -1 unset). */
    fun getMicIndex(): Int = micId

    /**
     * uid as a number, 0 when it is missing or not numeric
     */
    val uidInt: Int
        get() {
            // For example, "123" gives 123 and null gives 0, while "abc" or a number outside Int
            // range makes toInt throw, so the catch returns 0.
            return try {
                uid?.toInt() ?: 0
            } catch (e: Exception) {
                0
            }
        }


    @SerializedName(value = "role_v2")
    var role: String? = StringDecoder.decode("")
        private set

    val isOwner: Boolean
        get() {
            // Read again on every access and never notified by itself, so a view bound to it
            // updates only when a notification for role is raised.
            return role == "owner"
        }

    @SerializedName(value = "mic_status")
    var micStatus: String? = StringDecoder.decode("etpym")
        private set

    val isTaken: Boolean
        get() {
            return micStatus == "taken"
        }

    /**
     * Agora volume sample for the speaker; each set notifies bindings, and updateFrom sets it only
     * when the new value differs.
     */
    var volumeInfo: IRtcEngineEventHandler.AudioVolumeInfo? = null
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }


    @SerializedName("sound_status")
    var soundStatus: String? = StringDecoder.decode("on")
        set(value) {
            // Each set logs the old value, the new value and micId before notifying, even when the
            // value has not changed; updateFrom avoids this by assigning only on a change.
            ErrorLogger.logEncoded(
                StringDecoder.decode("LsvIceofiireMnU"),
                StringDecoder.decode("fedi=l") + field + StringDecoder.decode(", aeuv=l") + value + StringDecoder.decode(" micId=") + micId
            )
            field = value
            notifyPropertyChanged(13)
        }

    val isSoundOn: Boolean
        get() {
            return soundStatus == "on"
        }

    @SerializedName(value = "user_info")
    var micSeatUserInfo: UserAvatarInfo2? = null
        private set

    @SerializedName(value = "income_info")
    var micIncomeInfo: RankEntry2? = null
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    @SerializedName("big_emoji_info")
    var bigEmojiInfo: EmojiInfo? = null
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }

    @SerializedName("display_level")
    var displayLevel = 0
        private set

    @SerializedName("utype")
    var uType: String? = null
        private set

    @SerializedName("video_status")
    var videoStatus: String? = null

    /** The seat's video state ("on" / "off"): [videoStatus] under the room holder's names. */
    fun getVideoState(): String? = videoStatus

    fun setVideoState(state: String?) {
        videoStatus = state
    }

    @SerializedName("seat_role")
    var seatRole: String? = null
        private set


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Copies every field that differs from [newItem], notifying bindings where needed.
     */
    fun updateFrom(newItem: LiveMicUserInfo) {
        // The guard keeps an unchanged sound status from logging and sending a notification.
        if (soundStatus != newItem.soundStatus) {
            soundStatus = newItem.soundStatus
        }

        if (volumeInfo != newItem.volumeInfo) {
            volumeInfo = newItem.volumeInfo
        }

        if (micSeatUserInfo != newItem.micSeatUserInfo) {
            micSeatUserInfo = newItem.micSeatUserInfo
            // A private default setter sends no notification, so one is raised here by hand;
            // micStatus, role, displayLevel and uType below follow the same pattern.
            notifyPropertyChanged(7)
        }

        // Only count and type are compared. For example, if old and new both have count 5 and the
        // same type, the old object is kept even when its other fields differ. If either one
        // differs, the whole object is replaced and its setter notifies.
        if (micIncomeInfo?.count != newItem.micIncomeInfo?.count || micIncomeInfo?.type != newItem.micIncomeInfo?.type) {
            micIncomeInfo = newItem.micIncomeInfo
        }

        if (micStatus != newItem.micStatus) {
            micStatus = newItem.micStatus
            notifyPropertyChanged(8)
        }

        if (uid != newItem.uid) {
            // uid has no binding notification, so views that read it refresh only through some
            // other field's notification.
            uid = newItem.uid
        }
        if (role != newItem.role) {
            role = newItem.role
            notifyPropertyChanged(10)
        }

        if (micId != newItem.micId) {
            micId = newItem.micId
        }
        if (bigEmojiInfo != newItem.bigEmojiInfo) {
            bigEmojiInfo = newItem.bigEmojiInfo
        }

        if (displayLevel != newItem.displayLevel) {
            displayLevel = newItem.displayLevel
            notifyPropertyChanged(3)
        }

        if (uType != newItem.uType) {
            uType = newItem.uType
            notifyPropertyChanged(15)
        }

        if (videoStatus != newItem.videoStatus) {
            // videoStatus and seatRole are copied with no notification, the same as in
            // setVideoState.
            videoStatus = newItem.videoStatus
        }

        if (seatRole != newItem.seatRole) {
            seatRole = newItem.seatRole
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
    }

    companion object CREATOR : Parcelable.Creator<LiveMicUserInfo> {
        override fun createFromParcel(parcel: Parcel): LiveMicUserInfo {
            return LiveMicUserInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<LiveMicUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
