/*
 * Holds the image URLs for a chat frame: one background image and four corner images.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.bag

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills each field from its snake_case JSON key, and every URL defaults to null, so a missing
 * key leaves that image unset.
 */
data class ChatFrameRsc(
    @SerializedName("background_url") val bgUrl: String? = null,
    @SerializedName("upper_left_url") val upperLeftUrl: String? = null,
    @SerializedName("upper_right_url") val upperRightUrl: String? = null,
    @SerializedName("lower_left_url") val lowerLeftUrl: String? = null,
    @SerializedName("lower_right_url") val lowerRightUrl: String? = null
) : Serializable
