package com.prirerex.lite.vibe.app.lib_commons.model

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
) : Serializable {
    /** A web deep link, which the room shows in a web dialog sized to its content. */
    fun isWrapContentWebDeepLink(): Boolean =
        deeplinkType == CmsBannerInfoKt.DEEPLINK_TYPE_WEB && !deeplink.isNullOrEmpty()

    /** The address a tap opens: the click address when there is one, else the deep link. */
    fun findRealUrl(): String? = clickUrl?.takeIf { it.isNotEmpty() } ?: deeplink
}
