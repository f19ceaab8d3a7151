/*
 * Holds a user's two optional DressUpData entries, one for the avatar frame and one for the chat
 * frame, and makes them Parcelable. writeToParcel writes, for each slot in turn, an int flag (0
 * when null, 1 when present) followed by that DressUpData's own parcel data.
 * CREATOR.createFromParcel reads the same sequence back, so both methods must keep the
 * avatar-then-chat order.
 */
package com.prirerex.lite.vibe.app.data.model.user

import android.os.Parcel
import android.os.Parcelable
import StringDecoder.StringDecoder

/**
 * 用户装扮数据类
 * 包含头像框和聊天框的装扮信息
 * 
 * @param avatarFrame 头像框装扮数据
 * @param chatFrame 聊天框装扮数据
 */
data class PackageItem(
    val avatarFrame: DressUpData?,        // 头像框
    val chatFrame: DressUpData?,          // 聊天框
) : Parcelable {
    /**
     * No-argument form that gives an item with both slots null.
     */
    constructor() : this(null, null)

    override fun toString(): String {
        return StringDecoder.decode("PtaamrgtkaaFe=avareIem(c") + avatarFrame + StringDecoder.decode(",athcar=eF m") + chatFrame + ")"
    }

    // 将对象写入 Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null slot is written as the 0 flag alone, so the reader must see 1 before it hands the
        // parcel to DressUpData.
        if (avatarFrame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            avatarFrame.writeToParcel(parcel, flags)
        }

        if (chatFrame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chatFrame.writeToParcel(parcel, flags)
        }
    }

    // Parcelable 接口的描述内容
    override fun describeContents(): Int {
        return 0
    }

    // 用于反序列化的 CREATOR
    companion object CREATOR : Parcelable.Creator<PackageItem> {
        override fun createFromParcel(parcel: Parcel): PackageItem {
            // The two arguments are evaluated in order, so the first flag and payload fill
            // avatarFrame and the second fill chatFrame.
            return PackageItem(
                if (parcel.readInt() == 0) null else DressUpData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DressUpData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PackageItem?> = arrayOfNulls(size)
    }
}
