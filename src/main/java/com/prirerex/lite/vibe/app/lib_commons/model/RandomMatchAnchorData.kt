package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The anchor a random match found; when there is none to call, a preview video (its address and
 * length) plays instead ([isFakeCall]).
 */
data class RandomMatchAnchorData(
    val target_uid: String? = null,

    @SerializedName("is_fake_call")
    val isFakeCall: Boolean = false,

    @SerializedName("fake_video_url")
    val fakeVideoUrl: String? = null,

    @SerializedName("fake_video_duration")
    val fakeVideoDuration: Int = 0,
) : Serializable
