/*
 * Gson-mapped content entry with deeplink and rank; string defaults come from StringDecoder
 * decode, rank defaults to 0.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class ContentLink(
    @SerializedName("content")
    val content: String? = StringDecoder.StringDecoder.decode(""),
    @SerializedName("deeplink")
    var deeplink: String? = StringDecoder.StringDecoder.decode(""),
    @SerializedName("rank")
    var rank: Int = 0
)
