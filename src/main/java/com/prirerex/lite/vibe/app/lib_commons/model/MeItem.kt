package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * A row of the "me" page: its icon (which also tells the rows apart), its title, and what shows on
 * its right (a subtitle in a colour, an animation or an icon, a red dot). [customData] carries what
 * the row's tap needs.
 */
data class MeItem(
    val picResId: Int,
    val titleResId: Int,
    var subTitleRes: String? = null,
    var subTitleColor: Int? = null,
    var subLottieResId: Int? = null,
    var subIconResId: Int? = null,
    var isShowRed: Boolean = false,
    var isTextRed: Boolean = false,
    var customData: Any? = null,
) : Serializable
