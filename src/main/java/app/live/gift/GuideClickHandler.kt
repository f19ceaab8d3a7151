/*
 * The guide dialog's click action. It records a click analytics event, then posts a
 * NotificationCmdSuccess with code 8216 and MicGiftSendParams set as a floating gift with
 * fromValue from SendGiftFromType.RoomShowGuide. Finally it dismisses the GiftGuideDialog.
 */
package app.live.gift

import StringDecoder.StringDecoder as StringDecoder2
import android.view.View
import app.event2.EventBus
import app.liveroom.model.NotificationCmdSuccess
import app.live.model2.MicGiftSendParams
import app.message2.AnalyticsTracker.RequestSender
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType

class GuideClickHandler(private val host: GiftGuideDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        RequestSender.sendDefaultEvent(StringDecoder2.decode("ccikl"))
        EventBus.post(
            NotificationCmdSuccess(
                8216, MicGiftSendParams(
                    isFloatingGift = true,
                    fromValue = SendGiftFromType.RoomShowGuide.type,
                )
            )
        )
        host.dismiss()
    }
}
