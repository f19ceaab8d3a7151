package com.prirerex.lite.vibe.app.lib_commons.websocket.data

import com.google.gson.annotations.SerializedName

/** The answer that tells the client where the long connection lives. */
data class WsBody(
    @SerializedName("data")
    val data: Data? = null,
) {
    data class Data(
        @SerializedName("ws_url")
        val wsUrl: String? = null,
    )
}
