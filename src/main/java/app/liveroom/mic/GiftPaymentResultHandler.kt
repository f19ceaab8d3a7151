/*
 * Handles a payment failure by posting a send-gift scene event for the room, but only for one
 * specific error tag.
 */
package app.liveroom.mic

import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import app.live.ctrl.ValueBox
import app.event2.EventBus
import app.live.model2.EventSceneRef
import app.error.ErrorInfo

// ── xPT/GiftPaymentResultHandler.kt ──────────────────────────────────────────

/**
 * 送礼支付结果处理 — 错误码为 "5100" 时发送送礼场景事件
 */
class GiftPaymentResultHandler(
    val presenter: LiveMicPresenter,
    val roomId: String
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // p1 must be a non-null ErrorInfo, because the unchecked cast throws for null or for any
        // other type.
        val errorInfo = p1 as ErrorInfo
        // Nothing is posted unless the tag is exactly "5100" and the presenter's gift bag manager
        // is set.
        if (errorInfo.tag == "5100" && presenter.giftBagManager != null) {
            EventBus.post(ValueBox(4116, EventSceneRef(EventScene.LiveRoomSendGift, roomId)))
        }
    }
}
