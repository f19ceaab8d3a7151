package com.prirerex.lite.vibe.app.lib_commons.model

/**
 * A loaded list handed to the screen together with how to show it: keep the current mode (append)
 * or replace, and the search keyword it was loaded for.
 */
data class ResponseWrapper<T>(
    val data: T,
    val keepMode: Boolean,
    val keyword: String?,
)
