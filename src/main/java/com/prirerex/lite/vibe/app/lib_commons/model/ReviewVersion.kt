package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether the installed version is the one under store review, as the server answers it. */
data class ReviewVersion(
    @SerializedName("is_review")
    val isReview: Boolean = false,
) : Serializable {
    /**
     * Whether this version hides the social elements (the video wall's SocialStateCollector reads it): the review
     * version does; the answer carries no other flag for it.
     */
    fun hideSocialElementsVersion(): Boolean = isReview
}
