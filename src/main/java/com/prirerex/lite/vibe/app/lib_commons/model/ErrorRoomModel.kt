package com.prirerex.lite.vibe.app.lib_commons.model

/** A live room that failed to open: the server's status and message, and which room it was. */
data class ErrorRoomModel(
    val status: Int?,
    val msg: String?,
    val liveId: String,
)
