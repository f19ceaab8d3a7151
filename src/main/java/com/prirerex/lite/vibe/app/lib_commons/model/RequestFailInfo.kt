package com.prirerex.lite.vibe.app.lib_commons.model

/** Tells a list screen that a request ended: whether it worked, and which request it was. */
data class RequestFailInfo(
    val success: Boolean,
    val type: String?,
)
