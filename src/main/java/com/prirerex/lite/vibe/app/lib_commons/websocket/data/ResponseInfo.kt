package com.prirerex.lite.vibe.app.lib_commons.websocket.data

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A frame the long connection receives, parsed from its JSON: the message type (mt), the sequence
 * number that ties an answer to its request, the status (1 is success) with its message, and the
 * payload. A request that could not be sent is answered locally with a status and no payload.
 */
data class ResponseInfo(
    @SerializedName("seq")
    val seq: String? = null,

    @SerializedName("mt")
    val mt: String? = null,

    @SerializedName("path")
    val path: String? = null,

    @SerializedName("ts")
    val ts: Long = 0L,

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("data")
    val data: JsonElement? = null,
)
