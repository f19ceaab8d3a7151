package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * One cell of the live wall: a live user (item type 0) or the CMS banner the wall puts between
 * them. The cell remembers the width its tag image measured.
 */
data class LiveWallItemInfo(
    val itemType: Int = 0,
    val userInfo: UserInfo = UserInfo(),
    val isPartyLive: Boolean = false,
    val isCmsBanner: Boolean = false,
) : Serializable {
    var tagWidth: Int = 0

    /** The operation slot of a cell the wall places itself (a tap ignores such a cell). Nothing in the tree sets it, so it stays null. */
    var operationPos: Int? = null
}
