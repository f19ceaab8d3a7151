/*
 * When an alignment is given, reads the holder's current room info and sends one analytics call
 * with the game id, room id and mode. A null alignment sends nothing.
 */
package zentaria

import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder as Texts
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the selected mode together with the panel's room info.
 */
class ToastEffect(
    val score: GiftPanel.Alignment?, val holder: GiftPanel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (score != null) {
            val event = holder.current()
            val h1 = event.gameId
            val cv = event.roomId
            val fE = event.roomMode
            // Set reports through sendQuad and Unset through sendQuadSix, each with its own
            // decoded action name.
            when (score) {
                GiftPanel.Alignment.Set -> {
                    AnalyticsTracker.sendQuad(Texts.decode("shwo"), h1, cv, fE)
                }
                GiftPanel.Alignment.Unset -> {
                    AnalyticsTracker.sendQuadSix(Texts.decode("eohwt_rnse"), h1, cv, fE)
                }
            }
        }
    }
}
