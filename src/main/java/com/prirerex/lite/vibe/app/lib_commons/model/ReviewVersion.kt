package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether the installed version is the one under store review, as the server answers it. */
data class ReviewVersion(
    @SerializedName("is_review")
    val isReview: Boolean = false,
) : Serializable
