package com.netease.nim.base.common.constant

/**
 * Intent extra keys of the IM notifications that open a user's screens (the notification
 * handlers read the peer's account under [EXTRA_ACCOUNT], the key ChatActivity's intents use too).
 */
object AVChatExtras {
    const val EXTRA_ACCOUNT = "account"
}
