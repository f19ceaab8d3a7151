package app.model.data

import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo

/** A gift was sent to [receiver] (the scene kind, e.g. a live or private room), with its result. */
class SendGiftEvent(val receiver: String?, val giftResult: GiftResultInfo)
