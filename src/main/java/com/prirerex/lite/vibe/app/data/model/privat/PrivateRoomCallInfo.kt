/*
 * Holds the state of one private-room call, keyed by roomCallId, and passes it between Android
 * components as a Parcelable. The role field decides which of the caller/callee uids and user
 * infos count as self and which as peer, so the self and peer getters all rest on the same role
 * test. writeToParcel and the CREATOR companion must stay in step: they write and read the same
 * fields in the same order, with a 0/1 int flag before each nullable nested object. equals and
 * hashCode both cover every constructor field, the mutable ones included, and toString joins all
 * of them into one line.
 */
package com.prirerex.lite.vibe.app.data.model.privat

import StringDecoder.StringDecoder

import android.os.Parcel
import android.os.Parcelable

import app.proto2.PrivateRoomCallRole as CacheIndex

import com.prirerex.lite.vibe.app.data.model.user.UserInfo

/**
 * Every parameter has a default, so PrivateRoomCallInfo() gives an empty call with role
 * PRIVATE_ROOM_CALL_ROLE_NONE. linkId and the startTs, receiveTs, privatePageTs and
 * previewDialogTs stamps are var and can be filled in after construction. durationSec is private
 * and only leaves the object through parceling, toString, equals and hashCode.
 */
class PrivateRoomCallInfo(
    val establishedAt: Long = 0,
    val roomCallId: String = "",
    val chatRoomId: Long = 0,
    val channel: String = "",
    val token: String = "",
    val role: CacheIndex = CacheIndex.PRIVATE_ROOM_CALL_ROLE_NONE,
    val callerUid: Long = 0,
    val calleeUid: Long = 0,
    val robotUid: Long = 0,
    val callerInfo: PrivateRoomUserInfo? = null,
    val calleeInfo: PrivateRoomUserInfo? = null,
    val robotInfo: PrivateRoomUserInfo? = null,
    val roomInfo: PrivateRoomInfo? = null,
    val statusIno: PrivateRoomStatusInfo? = null,
    private val durationSec: Long = 0,
    val priceSetting: PrivateRoomPriceSetting? = null,
    val specieSetting: PrivateRoomSpecieSetting? = null,
    var linkId: String = "",
    var startTs: Long = 0,
    var receiveTs: Long = 0,
    var privatePageTs: Long = 0,
    var previewDialogTs: Long = 0,
    val previewDialogClickTs: Long = 0,
) : Parcelable {

    // 永远返回自己的信息
    val selfUserInfo: PrivateRoomUserInfo?
        get() = if (role == CacheIndex.PRIVATE_ROOM_CALL_ROLE_CALLER) callerInfo else calleeInfo

    // 永远返回自己的Uid
    val selfUid: Long
        get() = if (role == CacheIndex.PRIVATE_ROOM_CALL_ROLE_CALLER) callerUid else calleeUid

    // 永远返回对方的Uid
    val peerUid: Long
        get() = if (role == CacheIndex.PRIVATE_ROOM_CALL_ROLE_CALLER) calleeUid else callerUid

    // 永远返回对方的UidStr
    val peerUidString: String
        get() = peerUid.toString()


    // 永远返回对方的信息
    val peerInfo: PrivateRoomUserInfo?
        get() = if (role == CacheIndex.PRIVATE_ROOM_CALL_ROLE_CALLER) calleeInfo else callerInfo

    // 是否是主叫方
    val isCaller: Boolean
        get() = role == CacheIndex.PRIVATE_ROOM_CALL_ROLE_CALLER

    // 获取有效的用户信息
    val validUserInfo: PrivateRoomUserInfo?
        get() {
            // This is the same test as resolveUserInfo(skipRobotUser = true). Caller info wins
            // only when its userInfo has isNoHarcUser set to true. A null callerInfo, a null
            // userInfo or a false flag all fall through to calleeInfo, even when calleeInfo is
            // null.
            return if (callerInfo?.userInfo?.isNoHarcUser == true) {
                callerInfo
            } else {
                calleeInfo
            }
        }

    /** The room call's id (roomCallId), under the getter name the live room's call controller uses. */
    fun getRoomId(): String = roomCallId

    /** The current user's side of the call (selfUserInfo), as the incoming dialog shows it. */
    fun getUserInfo(): PrivateRoomUserInfo? = selfUserInfo

    /** The room's status info (answer timeout etc.): statusIno under its getter name. */
    fun getStatusInfo(): PrivateRoomStatusInfo? = statusIno

    /**
     * usePeerUid 为 true 时返回与传入 uid 相对一方的用户信息，否则同 resolveUserInfo()
     */
    fun findUserInfo(peerUidStr: String, usePeerUid: Boolean): PrivateRoomUserInfo? {
        // Only callerUid is compared. With callerUid 100, "100" yields calleeInfo, while "200" or
        // any other string, the callee's own uid included, yields callerInfo. The string must
        // match Long.toString exactly, so "0100" does not count as the caller.
        return if (usePeerUid) {
            if (peerUidStr == callerUid.toString()) calleeInfo else callerInfo
        } else {
            // Robot info is not skipped on this path, so a non-null robotInfo is returned first.
            resolveUserInfo()
        }
    }

    /**
     * 不跳过机器人时优先返回机器人用户（存在时）
     * 否则返回有效的用户
     */
    fun resolveUserInfo(skipRobotUser: Boolean = false): PrivateRoomUserInfo? {
        if (!skipRobotUser) {
            // Returns early with the robot's info whenever it is non-null. robotUid is not
            // checked, so a zero robotUid with robotInfo set still returns robotInfo.
            robotInfo?.let { return it }
        }
        return if (callerInfo?.userInfo?.isNoHarcUser == true) {
            callerInfo
        } else {
            calleeInfo
        }
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as the class's static CREATOR
     * field. It rebuilds an instance by reading fields back in exactly the order writeToParcel
     * wrote them.
     */
    companion object CREATOR : Parcelable.Creator<PrivateRoomCallInfo> {
        override fun createFromParcel(parcel: Parcel): PrivateRoomCallInfo {
            // Strings fall back to "" when the parcel holds null. role is read back by its enum
            // name, so the stored string must be a constant name of CacheIndex; a null or unknown
            // name makes valueOf throw IllegalArgumentException.
            return PrivateRoomCallInfo(
                establishedAt = parcel.readLong(),
                roomCallId = parcel.readString() ?: "",
                chatRoomId = parcel.readLong(),
                channel = parcel.readString() ?: "",
                token = parcel.readString() ?: "",
                role =
                    CacheIndex.valueOf(parcel.readString() ?: ""),
                callerUid = parcel.readLong(),
                calleeUid = parcel.readLong(),
                robotUid = parcel.readLong(),
                callerInfo =
                    if (parcel.readInt() == 0) {
                        // A 0 flag means writeToParcel found the field null and wrote nothing more
                        // for it. Any other flag means the nested object's own fields follow right
                        // after it.
                        null
                    } else {
                        PrivateRoomUserInfo.CREATOR.createFromParcel(parcel)
                    },
                calleeInfo =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PrivateRoomUserInfo.CREATOR.createFromParcel(parcel)
                    },
                robotInfo =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PrivateRoomUserInfo.CREATOR.createFromParcel(parcel)
                    },
                roomInfo =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PrivateRoomInfo.CREATOR.createFromParcel(parcel)
                    },
                statusIno =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PrivateRoomStatusInfo.CREATOR.createFromParcel(parcel)
                    },
                durationSec = parcel.readLong(),
                priceSetting =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PrivateRoomPriceSetting.CREATOR.createFromParcel(parcel)
                    },
                specieSetting =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PrivateRoomSpecieSetting.CREATOR.createFromParcel(parcel)
                    },
                linkId = parcel.readString() ?: "",
                startTs = parcel.readLong(),
                receiveTs = parcel.readLong(),
                privatePageTs = parcel.readLong(),
                previewDialogTs = parcel.readLong(),
                previewDialogClickTs = parcel.readLong(),
            )
        }

        /**
         * Required by Parcelable.Creator. It returns a null-filled array of the requested length,
         * so size 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<PrivateRoomCallInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds a single line of alternating labels and values, closed with ')'. Each label comes
     * from StringDecoder.decode of a fixed literal. Nested objects print through their own
     * toString, and null ones print as "null".
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("PonbtRfiiat=CavIemsohlrsoetleAd(al"))
        builder.append(establishedAt)
        builder.append(StringDecoder.decode(",lo dI=oaCrlm"))
        builder.append(roomCallId)
        builder.append(StringDecoder.decode(",oa dI=hoRcmt"))
        builder.append(chatRoomId)
        builder.append(StringDecoder.decode(",le=cna nh"))
        builder.append(channel)
        builder.append(StringDecoder.decode(", onet=k"))
        builder.append(token)
        builder.append(StringDecoder.decode(", role="))
        builder.append(role)
        builder.append(StringDecoder.decode(",Ulaclr=de i"))
        builder.append(callerUid)
        builder.append(StringDecoder.decode(",Ulacle=de i"))
        builder.append(calleeUid)
        builder.append(StringDecoder.decode(",itoU=ordb "))
        builder.append(robotUid)
        builder.append(StringDecoder.decode(",Il of=arecnl"))
        builder.append(callerInfo)
        builder.append(StringDecoder.decode(",Il of=aeecnl"))
        builder.append(calleeInfo)
        builder.append(StringDecoder.decode(",noorbI=ot f"))
        builder.append(robotInfo)
        builder.append(StringDecoder.decode(",fImn=oroo "))
        builder.append(roomInfo)
        builder.append(StringDecoder.decode(",Ittsas=ou n"))
        builder.append(statusIno)
        builder.append(StringDecoder.decode(",oucntaied Sr="))
        builder.append(durationSec)
        builder.append(StringDecoder.decode(",epier=g cttinS"))
        builder.append(priceSetting)
        builder.append(StringDecoder.decode(",S tegteienpsic="))
        builder.append(specieSetting)
        builder.append(StringDecoder.decode(",= iIkldn"))
        builder.append(linkId)
        builder.append(StringDecoder.decode(",sT=sra tt"))
        builder.append(startTs)
        builder.append(StringDecoder.decode(",eeercv=si T"))
        builder.append(receiveTs)
        builder.append(StringDecoder.decode(",e aisgtaPTrpev="))
        builder.append(privatePageTs)
        builder.append(StringDecoder.decode(",wse=irgaivDop leT"))
        builder.append(previewDialogTs)
        builder.append(StringDecoder.decode(",wlpaTeciki ClveDg=sori"))
        builder.append(previewDialogClickTs)
        builder.append(')')
        return builder.toString()
    }

    /**
     * Returning 0 tells Parcel that the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format that CREATOR.createFromParcel reads. Adding,
     * removing or reordering a field needs the same change there; otherwise every later read
     * shifts and returns wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(establishedAt)
        parcel.writeString(roomCallId)
        parcel.writeLong(chatRoomId)
        parcel.writeString(channel)
        parcel.writeString(token)
        // The enum is written by name, not ordinal. Reordering its constants keeps parcels
        // readable, but renaming a constant breaks reading.
        parcel.writeString(role.name)
        parcel.writeLong(callerUid)
        parcel.writeLong(calleeUid)
        parcel.writeLong(robotUid)
        // A non-null nested object gets a 1 flag followed by its own fields; a null one gets a
        // lone 0 flag. Smart casting lets callerInfo be used directly after the null check.
        if (callerInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            callerInfo.writeToParcel(parcel, flags)
        }
        if (calleeInfo == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            calleeInfo.writeToParcel(parcel, flags)
        }
        if (robotInfo == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            robotInfo.writeToParcel(parcel, flags)
        }
        if (roomInfo == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roomInfo.writeToParcel(parcel, flags)
        }
        if (statusIno == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statusIno.writeToParcel(parcel, flags)
        }
        // durationSec sits between statusIno and priceSetting, and createFromParcel reads it at
        // the same point.
        parcel.writeLong(durationSec)
        if (priceSetting == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceSetting.writeToParcel(parcel, flags)
        }
        if (specieSetting == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specieSetting.writeToParcel(parcel, flags)
        }
        parcel.writeString(linkId)
        parcel.writeLong(startTs)
        parcel.writeLong(receiveTs)
        parcel.writeLong(privatePageTs)
        parcel.writeLong(previewDialogTs)
        parcel.writeLong(previewDialogClickTs)
    }

    /**
     * Combines the fields in declaration order using the usual 31 multiplier, with null nested
     * objects counting as 0. Because linkId and the timestamp vars are included, changing them
     * after an instance goes into a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = establishedAt.hashCode()
        result = 31 * result + roomCallId.hashCode()
        result = 31 * result + chatRoomId.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + callerUid.hashCode()
        result = 31 * result + calleeUid.hashCode()
        result = 31 * result + robotUid.hashCode()
        result = 31 * result + (callerInfo?.hashCode() ?: 0)
        result = 31 * result + (calleeInfo?.hashCode() ?: 0)
        result = 31 * result + (robotInfo?.hashCode() ?: 0)
        result = 31 * result + (roomInfo?.hashCode() ?: 0)
        result = 31 * result + (statusIno?.hashCode() ?: 0)
        result = 31 * result + durationSec.hashCode()
        result = 31 * result + (priceSetting?.hashCode() ?: 0)
        result = 31 * result + (specieSetting?.hashCode() ?: 0)
        result = 31 * result + linkId.hashCode()
        result = 31 * result + startTs.hashCode()
        result = 31 * result + receiveTs.hashCode()
        result = 31 * result + privatePageTs.hashCode()
        result = 31 * result + previewDialogTs.hashCode()
        result = 31 * result + previewDialogClickTs.hashCode()

        return result
    }

    /**
     * Checks identity first, then compares every field, including the private durationSec and the
     * mutable ones. Two calls with the same roomCallId but different startTs are therefore not
     * equal. Nested objects are compared through their own equals.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivateRoomCallInfo) return false

        if (establishedAt != other.establishedAt) return false
        if (roomCallId != other.roomCallId) return false
        if (chatRoomId != other.chatRoomId) return false
        if (channel != other.channel) return false
        if (token != other.token) return false
        if (role != other.role) return false
        if (callerUid != other.callerUid) return false
        if (calleeUid != other.calleeUid) return false
        if (robotUid != other.robotUid) return false
        if (callerInfo != other.callerInfo) return false
        if (calleeInfo != other.calleeInfo) return false
        if (robotInfo != other.robotInfo) return false
        if (roomInfo != other.roomInfo) return false
        if (statusIno != other.statusIno) return false
        if (durationSec != other.durationSec) return false
        if (priceSetting != other.priceSetting) return false
        if (specieSetting != other.specieSetting) return false
        if (linkId != other.linkId) return false
        if (startTs != other.startTs) return false
        if (receiveTs != other.receiveTs) return false
        if (privatePageTs != other.privatePageTs) return false
        if (previewDialogTs != other.previewDialogTs) return false
        if (previewDialogClickTs != other.previewDialogClickTs) return false
        return true
    }
}
