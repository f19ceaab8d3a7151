package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * One cell of the party wall: a party room's host (type 0), a placeholder (2) or a banner row
 * carrying its banners. The cell remembers the width its tag image measured.
 */
data class PartyWallItemInfo(
    val type: Int = 0,
    val userInfo: UserInfo? = null,
    var bannerData: List<Any>? = null,
) : Serializable {
    var tagWidth: Int = 0
}
