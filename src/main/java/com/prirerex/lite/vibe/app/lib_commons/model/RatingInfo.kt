package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/** A star of the rating row, lit when the user's rating reaches it. */
data class RatingInfo(
    var isSelect: Boolean = false,
) : Serializable
