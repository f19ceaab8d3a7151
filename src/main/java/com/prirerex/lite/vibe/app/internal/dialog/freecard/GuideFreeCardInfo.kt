/*
 * Parcelable holder for a free card guide: a boolean flag plus optional title and content text.
 * writeToParcel writes the flag as an int, then a 0 or 1 presence marker, then the nested strings.
 * The private creators read the fields back in exactly that order, so the writer and readers must
 * change together. The nested object is written inline rather than through writeParcelable, so no
 * class name goes into the parcel.
 */
package com.prirerex.lite.vibe.app.internal.dialog.freecard

import android.os.Parcel
import android.os.Parcelable

/**
 *此对象表示引导免费卡所需的信息。
 *
 *  @param checkFreeCardInfo 标记是否获取免费卡信息。
 *  @param customDisplayInfo 自定义的显示信息。
 */
data class GuideFreeCardInfo(
    val checkFreeCardInfo: Boolean,
    val customDisplayInfo: CustomDisplayInfo?
): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GuideFreeCardInfo> = GuideFreeCardInfoCreator()

        const val KEY = "guide_free_card_info"

    }

    data class CustomDisplayInfo(
        val title: String?,
        val content: String?
    ): Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomDisplayInfo> = CustomDisplayInfoCreator()
        }

        /**
         * Returns 0 because the contents hold no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Title is written before content, matching the read order in
            // CustomDisplayInfoCreator.
            dest.writeString(title)
            dest.writeString(content)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // true is written as 1 and false as 0.
        dest.writeInt((if (checkFreeCardInfo) 1 else 0))
        // Presence marker: 0 means null and nothing follows, while 1 means two strings follow.
        if (customDisplayInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customDisplayInfo.writeToParcel(dest, flags)
        }
    }

}

private class CustomDisplayInfoCreator : Parcelable.Creator<GuideFreeCardInfo.CustomDisplayInfo> {
    override fun createFromParcel(parcel: Parcel): GuideFreeCardInfo.CustomDisplayInfo {
        return GuideFreeCardInfo.CustomDisplayInfo(
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<GuideFreeCardInfo.CustomDisplayInfo?> {
        return arrayOfNulls(size)
    }
}

private class GuideFreeCardInfoCreator : Parcelable.Creator<GuideFreeCardInfo> {

    override fun createFromParcel(parcel: Parcel): GuideFreeCardInfo {

        // Any non-zero int reads as true.
        val checkFreeCardInfo = parcel.readInt() != 0

        // Reads the presence marker. A 1 hands the parcel to the nested creator, which consumes
        // the title and then the content.
        val customDisplayInfo = if (parcel.readInt() == 0)
            null else GuideFreeCardInfo.CustomDisplayInfo.CREATOR.createFromParcel(parcel)

        return GuideFreeCardInfo(checkFreeCardInfo, customDisplayInfo)
    }

    override fun newArray(size: Int): Array<GuideFreeCardInfo?> {
        return arrayOfNulls(size)
    }

}
