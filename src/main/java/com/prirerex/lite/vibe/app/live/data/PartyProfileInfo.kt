/*
 * Holds a party room's profile as mapped from JSON and parceled in declaration order. Alias
 * properties expose the title, cover and announcement under other names, and helper methods turn
 * the takeMicWay code into a localized label or a decoded name. The parcel constructor and
 * writeToParcel share one layout, so a field added to one must be added to the other at the same
 * position.
 */
package com.prirerex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.google.gson.annotations.SerializedName
import app.core4.AppResources
import StringDecoder.StringDecoder

data class PartyProfileInfo constructor(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("cover")
    var cover: String? = "",
    @SerializedName("announcement")
    var announcement: String? = "",
    @SerializedName("rules")
    private val rules: String? = "",
    @SerializedName("theme_list")
    val themeList: MutableList<GameInfo> = mutableListOf(),
    @SerializedName("live_room_id")
    private var liveRoomId: String = "",
    @SerializedName("take_mic_way_list")
    val takeMicWayList: MutableList<TakeMic>? = null,
    @SerializedName("take_mic_way") // 上麦方式
    var takeMicWay: Int = 0,
    @SerializedName("theme_id")
    val themeId: String? = "",
) : Parcelable {
    /** [title], [cover] and [announcement] under the names the party room header reads and edits them by. */
    var name: String?
        get() = title
        set(value) { title = value }
    var avatar: String?
        get() = cover
        set(value) { cover = value }
    var notice: String?
        get() = announcement
        set(value) { announcement = value }

    /**
     * 获取上麦方式标签名称
     */
    fun getTakeMicWayLabel(): String? {
        // Only codes 1 and 2 have a label. Any other code returns null here and never reaches the
        // formatting step.
        val takeMicWayName = when (this.takeMicWay) {
            1 -> {
                AppResources.getString(R.string.qpx)
            }

            2 -> {
                AppResources.getString(R.string.qpk)
            }

            else -> {
                return null
            }
        }
        // A blank resource string also gives null. Otherwise the name is inserted into the qpt
        // template, so takeMicWay 2 gives qpt formatted with the text of qpk.
        return if (takeMicWayName.isNullOrBlank()) {
            null
        } else {
            AppResources.getFormattedString(R.string.qpt, takeMicWayName)
        }
    }

    /**
     * 获取上麦方式名称
     */
    fun getTakeMicWayName(): String {
        // Unlike the label, this never returns null. Each code selects a value that is passed
        // through StringDecoder.
        return when (this.takeMicWay) {
            1 -> {
                StringDecoder.decode("free")
            }

            2 -> {
                StringDecoder.decode("alpyp")
            }

            else -> {
                StringDecoder.decode("")
            }
        }
    }

    fun isTakeMicWayMode2(): Boolean {
        // True only for code 2, the same code that selects qpk and alpyp above.
        return this.takeMicWay == 2
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<GameInfo>().apply {
            // The theme list is stored as a count followed by that many entries. A count of 0 or
            // less adds nothing.
            val size = parcel.readInt()
            repeat((0 until size).count()) {
                // Entries were written with writeParcelable, which also records each element's
                // class. They are therefore read back with readParcelable using this class's
                // loader, and a null entry throws.
                add(parcel.readParcelable<GameInfo>(PartyProfileInfo::class.java.classLoader)!!)
            }
        },
        parcel.readString()!!,
        kotlin.run {
            // takeMicWayList is stored as a presence flag, then a count, then entries that
            // TakeMic.writeToParcel wrote directly without class information. For that reason
            // TakeMic.CREATOR reads them, not readParcelable.
            if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<TakeMic>().apply {
                    repeat(parcel.readInt()) {
                        add(TakeMic.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(cover)
        parcel.writeString(announcement)
        parcel.writeString(rules)
        parcel.writeInt(themeList.size)
        themeList.forEach {
            parcel.writeParcelable(it, flags)
        }
        // liveRoomId is non-null, which matches the !! assertion on its read.
        parcel.writeString(liveRoomId)
        if (takeMicWayList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(takeMicWayList.size)
            takeMicWayList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(takeMicWay)
        parcel.writeString(themeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartyProfileInfo> {
        override fun createFromParcel(parcel: Parcel): PartyProfileInfo {
            return PartyProfileInfo(parcel)
        }

        override fun newArray(size: Int): Array<PartyProfileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
