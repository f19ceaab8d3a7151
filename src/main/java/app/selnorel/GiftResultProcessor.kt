/*
 * Matches one gift-send result against the queue's pending selections and turns it into a state
 * event. The decoded sendResult value picks the branch. On success, the earliest pending entry
 * with the same giftId is removed and, if enabled, shown through the GiftDisplay service before
 * Success is emitted. On either failure value the entry is removed and Failure is emitted, and any
 * other value is only logged.
 */
package app.selnorel

import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

import StringDecoder.StringDecoder
import gift.ui.GiftDisplay
import app.dialog.api.GiftState
import app.core4.ErrorLogger
import app.service.ServiceLocator

/**
 * 处理礼物发送结果
 */
class GiftResultProcessor(
    val result: GiftResultInfo,
    val queue: GiftSendQueue
) {
    /**
     * Suspends while emitting, because the shared eventFlow has no buffer and emit waits for every
     * active collector.
     */
    suspend fun process() {
        when (result.sendResult) {
            StringDecoder.decode("success") -> {
                ErrorLogger.d(StringDecoder.decode("SCedrlnptnltGmIefloiro"), StringDecoder.decode("s euGsctfsedncis"))
                // The earliest match wins: with pending ids [5, 7, 5], a result for id 5 removes
                // index 0 and leaves [7, 5]. A result without giftInfo compares each giftId
                // against null.
                val index = queue.pendingGifts.indexOfFirst {
                    it.giftInfo.giftId == result.giftInfo?.giftId
                }
                if (index >= 0) {
                    val record = queue.pendingGifts.removeAt(index)
                    // Success is still emitted when nothing matched, the record is disabled, or
                    // there is no host activity; only the on-screen result is skipped.
                    if (record.enabled) {
                        result.giftInfo?.let { giftInfo ->
                            queue.fragmentManager?.let { host ->
                                val display = ServiceLocator.get(GiftDisplay::class.java) as GiftDisplay
                                display.showResult(
                                    host,
                                    giftInfo,
                                    result,
                                    record.receiverName,
                                    StringDecoder.decode(""),
                                    result.type,
                                    result.targetUser ?: UserInfo().apply {
                                        // Without a targetUser, rebuilds the same UserInfo that
                                        // submitResult sent, with senderName as uid and message as
                                        // nickName.
                                        uid = record.senderName; nickName = record.message
                                    },
                                    result.targetUserListJson,
                                    result.comboLuckyGift,
                                    StringDecoder.decode(""),
                                    true
                                )
                            }
                        }
                    }
                }
                // 通过事件流通知发送成功
                queue.eventFlow.emit(GiftState.Success(result))
            }

            // Failed sends drop their first matching entry from pendingGifts.
            StringDecoder.decode("fali"), StringDecoder.decode("eorrr") -> {
                ErrorLogger.d(
                    StringDecoder.decode("SCedrlnptnltGmIefloiro"),
                    StringDecoder.decode("s  fnlfd:deiiaGet") + result.sendResult
                )
                val index = queue.pendingGifts.indexOfFirst {
                    it.giftInfo.giftId == result.giftInfo?.giftId
                }
                if (index >= 0) {
                    queue.pendingGifts.removeAt(index)
                }
                // Any sendResult other than these branch values is only logged, so its pending
                // entry stays queued and no event is emitted.
                queue.eventFlow.emit(GiftState.Failure)
            }

            else -> ErrorLogger.d(
                StringDecoder.decode("SCedrlnptnltGmIefloiro"),
                StringDecoder.decode("s   uedo:ktnnrtGluefnwisn") + result.sendResult
            )
        }
    }
}
