package com.prirerex.lite.vibe.app.lib_commons.websocket.data

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A request sent over the long connection: its sequence number (the answer carries the same one),
 * the path it calls and its payload. [retryCount] counts how often the sender tried again after
 * the client refused it; it is not sent.
 */
data class RequestParam(
    @SerializedName("seq")
    val seq: String,

    @SerializedName("path")
    val path: String? = null,

    @SerializedName("data")
    val data: JsonElement? = null,
) {
    @Transient
    var retryCount: Int = 0
}
