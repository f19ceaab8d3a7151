/*
 * Holds a notice's text and its deeplink, both null when absent.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class NoticeInfo(
    @SerializedName("content") val content: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null
)
