package giftmsg

import com.netease.nimlib.sdk.msg.model.IMMessage

/** A received IM message that carries a gift (its attachment), posted on the app bus for the call chat. */
class GiftMessageEvent(val message: IMMessage)
