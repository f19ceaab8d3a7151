package com.prirerex.lite.vibe.app.lib_commons.model.gift

import java.io.Serializable

/** A gift or item a promotion offers, as its card shows it: picture, name and how many (0 hides the count). */
data class PromoteActivityGiftItemData(
    val imageUrl: String?,
    val name: String?,
    val count: Int = 0,
) : Serializable
