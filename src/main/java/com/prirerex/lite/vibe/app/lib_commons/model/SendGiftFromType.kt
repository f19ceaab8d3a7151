package com.prirerex.lite.vibe.app.lib_commons.model

import java.util.Locale

/**
 * Where the gift panel was opened from. [type] travels in the panel's arguments and in send
 * statistics: the constant's name in lower snake case (UserCard is user_card).
 */
enum class SendGiftFromType {
    GiftPanel,
    UserCard,
    GameShare,
    InviteSendGift,
    NewUserTask,
    RoomShowGuide,
    VideoPartyTakeMic,
    WishGiftPanel,
    H5;

    val type: String by lazy {
        name.replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), "_").lowercase(Locale.ROOT)
    }
}
