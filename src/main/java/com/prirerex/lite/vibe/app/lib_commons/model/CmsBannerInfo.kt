package com.prirerex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A banner from the content service: its image and where a tap leads, either a deep link of a
 * given type (web pages are [CmsBannerInfoKt.DEEPLINK_TYPE_WEB]) or, for rooms, a click action
 * with its address.
 */
data class CmsBannerInfo(
    @SerializedName("banner_id")
    val bannerId: Int = 0,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("deeplink")
    val deeplink: String? = null,

    @SerializedName("deeplink_type")
    val deeplinkType: String? = null,

    @SerializedName("click_action")
    val clickAction: Int = 0,

    @SerializedName("click_url")
    val clickUrl: String? = null,
) : Serializable, Parcelable {
    /** A web deep link, which the room shows in a web dialog sized to its content. */
    fun isWrapContentWebDeepLink(): Boolean =
        deeplinkType == CmsBannerInfoKt.DEEPLINK_TYPE_WEB && !deeplink.isNullOrEmpty()

    /**
     * Whether the room's banner dialog shows this banner as the selected one. Outside the
     * constructor, so it is not parceled and not part of equals.
     */
    @Transient
    var select: Boolean = false

    /** The address a tap opens: the click address when there is one, else the deep link. */
    fun findRealUrl(): String? = clickUrl?.takeIf { it.isNotEmpty() } ?: deeplink

    /** Written in declaration order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bannerId)
        parcel.writeString(imageUrl)
        parcel.writeString(deeplink)
        parcel.writeString(deeplinkType)
        parcel.writeInt(clickAction)
        parcel.writeString(clickUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CmsBannerInfo> = object : Parcelable.Creator<CmsBannerInfo> {
            override fun createFromParcel(parcel: Parcel): CmsBannerInfo = CmsBannerInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<CmsBannerInfo?> = arrayOfNulls(size)
        }
    }
}
