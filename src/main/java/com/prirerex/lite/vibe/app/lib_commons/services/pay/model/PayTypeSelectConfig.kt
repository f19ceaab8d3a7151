package com.prirerex.lite.vibe.app.lib_commons.services.pay.model

/**
 * The saved settings for letting the user pick how to pay through a channel: which channels it
 * applies to (a list in one string), whether the picker is on, and the picture and title of each of
 * its two choices.
 */
data class PayTypeSelectConfig(
    val channelList: String?,
    val dialogEnable: Boolean,
    val firstPicUrl: String?,
    val firstTypeName: String?,
    val secondPicUrl: String?,
    val secondTypeName: String?,
)
