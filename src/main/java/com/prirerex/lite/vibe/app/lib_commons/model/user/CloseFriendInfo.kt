package com.prirerex.lite.vibe.app.lib_commons.model.user

import app.gift4.BondType
import app.relation.UserRelationDetail2
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * One close friend of a profile as the profile screen shows it: the friend ([targetUserInfo]) and the bond
 * ([relationType]; the screen shows BESTIE and SOULMATE, any other type leaves the slot empty).
 */
data class CloseFriendInfo(
    val targetUserInfo: UserInfo? = null,
    val relationType: BondType = BondType.NONE,
)

/**
 * The profile's model of one relation of the close-friend list (CloseFriendLoader): the friend's uid, nickname and
 * avatar, and the bond whose number is the relation's type (BondType is in the order the relation screens number
 * them; a number past it is no bond).
 */
fun toLocalModel(detail: UserRelationDetail2): CloseFriendInfo {
    val user = detail.targetUserInfo?.let {
        UserInfo().apply {
            uid = it.uid.toString()
            nickName = it.nickname
            avatarUrl = it.avatar_url
        }
    }
    return CloseFriendInfo(user, BondType.entries.getOrNull(detail.relationType.value) ?: BondType.NONE)
}
