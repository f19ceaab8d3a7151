/*
 * Groups two optional user records with a list of relation configurations and carries them through
 * a Parcel. writeToParcel writes an int presence flag before each nullable user, then the list
 * size, then each element. CREATOR.createFromParcel reads the same sequence back, so field order,
 * flag values and element encoding must match on both sides. equals and hashCode cover all three
 * fields, and a null user hashes as 0.
 */
package com.prirerex.lite.vibe.app.data.model.relation

import StringDecoder.StringDecoder

import ToStringHelper.IntFieldAppender

import android.os.Parcel
import android.os.Parcelable

import ParcelLists.ParcelReaders

import com.prirerex.lite.vibe.app.data.model.user.UserInfo

import java.util.ArrayList

class BindInfo(
    val userInfo: UserInfo?,
    val targetUserInfo: UserInfo?,
    relationConfigList: ArrayList<RelationConfigInfo>,
) : Parcelable {

    /**
     * The constructor's list is kept as this same instance but exposed only as a read-only List.
     * equals compares it element by element through the list's own equality.
     */
    val relationConfigList: List<RelationConfigInfo> = relationConfigList

    override fun toString(): String =
        IntFieldAppender.appendListAndClose(
            StringBuilder().append(StringDecoder.decode("B(oo=sdnefnuInirIf")).append(userInfo)
                .append(StringDecoder.decode(",U=stIeaof grernt")).append(targetUserInfo)
                .append(StringDecoder.decode(",oLlfrnegi=ioCittasn ")),
            relationConfigList,
            ')',
        ).toString()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindInfo) return false
        return userInfo == other.userInfo &&
            targetUserInfo == other.targetUserInfo &&
            relationConfigList == other.relationConfigList
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + (targetUserInfo?.hashCode() ?: 0)
        result = 31 * result + relationConfigList.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val userInfoValue = userInfo
        // A flag of 0 stands for null and 1 for present. The reader treats any non-zero value as
        // present and reads a UserInfo body only then, so no body may follow a 0.
        if (userInfoValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfoValue.writeToParcel(parcel, flags)
        }
        val targetUserInfoValue = targetUserInfo
        if (targetUserInfoValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            targetUserInfoValue.writeToParcel(parcel, flags)
        }
        // The count goes before the elements so the reader can presize its list and knows when to
        // stop. For an empty list only 0 is written and no elements follow.
        parcel.writeInt(relationConfigList.size)
        relationConfigList.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<BindInfo> {
        override fun createFromParcel(parcel: Parcel): BindInfo {
            val userInfo = if (parcel.readInt() != 0) {
                UserInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val targetUserInfo = if (parcel.readInt() != 0) {
                UserInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            // For a count of 0 the loop never runs and an empty list results. A negative count
            // makes the ArrayList constructor throw IllegalArgumentException before any element is
            // read.
            val size = parcel.readInt()
            val list = ArrayList<RelationConfigInfo>(size)
            var i = 0
            // each call reads one element into the list and returns the advanced index
            while (i != size) {
                i = ParcelReaders.addFromParcel(RelationConfigInfo.CREATOR, parcel, list, i, 1)
            }
            return BindInfo(
                userInfo = userInfo,
                targetUserInfo = targetUserInfo,
                relationConfigList = list,
            )
        }

        override fun newArray(size: Int): Array<BindInfo?> =
            arrayOfNulls(size)
    }
}
