@file:JvmName("RoomAnchorInfos")

package com.prirerex.lite.vibe.app.live.data

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem

/**
 * [RoomAnchorInfo] built from Kotlin with named arguments, which its Java constructors do not take:
 * each caller's names for the same nine fields (anchorUid = uid, anchorName = nickname,
 * anchorAvatar = avatarUrl, isOwnerFollowed = isFollow, levelV2 / anchorLevel = level,
 * userType / roomType = ownerRole). A field left out takes the constructor's default.
 */
fun RoomAnchorInfo(
    uid: String? = null,
    nickname: String? = null,
    avatarUrl: String? = null,
    isFollow: Boolean? = null,
    userStatus: Int? = null,
    levelV2: Int? = null,
    userType: Int? = null,
    avatarUrlLow: String? = null,
    avatarFrame: BagResItem? = null,
    anchorUid: String? = null,
    anchorName: String? = null,
    anchorAvatar: String? = null,
    isOwnerFollowed: Boolean? = null,
    anchorLevel: Int? = null,
    roomType: Int? = null,
): RoomAnchorInfo {
    val values = arrayOf<Any?>(
        uid ?: anchorUid, nickname ?: anchorName, avatarUrl ?: anchorAvatar, isFollow ?: isOwnerFollowed,
        userStatus, levelV2 ?: anchorLevel, userType ?: roomType, avatarUrlLow, avatarFrame,
    )
    // Bit i of the mask asks the constructor for the default of argument i.
    var mask = 0
    values.forEachIndexed { i, v -> if (v == null) mask = mask or (1 shl i) }
    return RoomAnchorInfo(
        values[0] as String?, values[1] as String?, values[2] as String?, values[3] as Boolean? ?: false,
        values[4] as Int? ?: 0, values[5] as Int? ?: 0, values[6] as Int? ?: 0, values[7] as String?,
        values[8] as BagResItem?, mask,
    )
}
