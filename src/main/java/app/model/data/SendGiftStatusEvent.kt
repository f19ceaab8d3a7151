package app.model.data

import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo

/** A gift was sent: the send result. */
class SendGiftStatusEvent(val result: GiftResultInfo)
