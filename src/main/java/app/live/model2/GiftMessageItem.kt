/*
 * Flat per-recipient form of a gift message, built by GiftMessage.toItems with one target user.
 */
package app.live.model2

data class GiftMessageItem(
    val sendUser: UserAvatarInfo? = null,
    val targetUser: UserAvatarInfo? = null,
    val backgroundUrl: String? = null,
    val backgroundAniUrl: String? = null,
    val liveInfo: LiveRoomInfo3? = null,
    val giftInfo: GiftInfo2? = null,
    val giftCnt: Int = 0
)
