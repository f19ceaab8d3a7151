package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A quantity the gift panel offers to send at once. */
data class GiftCountGear(
    @SerializedName("amount")
    val amount: Int = 1,
) : Serializable
