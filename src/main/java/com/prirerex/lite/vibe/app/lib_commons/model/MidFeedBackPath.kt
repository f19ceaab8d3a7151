package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where the feedback page lives for this user, the token it is opened with, and whether the user reviews. */
data class MidFeedBackPath(
    @SerializedName("path")
    val path: String? = null,

    @SerializedName("c_proxy_token")
    val cProxyToken: String? = null,

    @SerializedName("is_reviewer")
    val isReviewer: Boolean = false,
) : Serializable
