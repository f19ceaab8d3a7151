package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/** The anchor a meet-match found. */
data class MeetMatchAnchorData(
    val target_uid: String? = null,
) : Serializable
