/*
 * Holds video chat content lines under a unique id, with the integer bounds read from rand_min and
 * rand_max.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.chat

import com.google.gson.annotations.SerializedName

data class VideoChatContent(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("content") val content: List<String>,
    @SerializedName("rand_min") val randMin: Int,
    @SerializedName("rand_max") val randMax: Int
)
