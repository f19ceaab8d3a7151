/*
 * Opens a shared room when the "etotiyo_ntfxic_aiteparn" extra is "share_rooms". A room id and a
 * user id from two further extras go to ScreenNavigator.openScreen with fromSuperWin false, and
 * the match is then logged and returned.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core4.Logger
import StringDecoder.StringDecoder
import two.ActivityIntentHandler
import two.ScreenNavigator
import two.ToggleState

/**
 * 跳转分享房间
 */
class ShareRoomsHandler :
    ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isFromNotification: Boolean,
    ): ToggleState {
        val handled =
            if (intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn")) == "share_rooms") {
                val extra = intent.getStringExtra(StringDecoder.decode("evaxi_drilte_"))
                // Neither id is checked here, so absent extras reach openScreen as null. This
                // handler removes no extras.
                ScreenNavigator.openScreen(
                    activity = activity,
                    ev = intent.getStringExtra(StringDecoder.decode("ev__earidwertloiu_xn")),
                    rid = extra,
                    fromSuperWin = false
                )
                true
            } else
                false
        Logger.d(TAG, StringDecoder.decode("itp tcrnee") + handled)
        return ToggleState(StringDecoder.decode("sviea_ehlr"), handled)
    }

    companion object {
        private val TAG = StringDecoder.decode("SeinaoanRctmoLirfeioeItottvinNh")
    }
}
