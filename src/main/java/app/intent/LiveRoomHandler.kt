/*
 * Routes two kinds of push intents to ScreenLauncher.openScreen. A "live" type extra opens a live
 * screen by live id, and a "chat_room_mic_take" source opens a chat room by room id. When both
 * match, the type check wins. Both extras are logged before branching, and the boolean result is
 * returned in a ToggleState.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core4.Logger
import StringDecoder.StringDecoder
import errors.ErrorDispatcher
import two.ActivityIntentHandler
import two.ScreenLauncher
import two.ToggleState

/**
 * 广播、麦位未处理的消息
 */
class LiveRoomHandler : ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isNewIntent: Boolean
    ): ToggleState {
        val pushType = intent.getStringExtra(StringDecoder.decode("paua_octa_ihstdn"))
        val source = intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn"))
        val isLiveRoomPush = pushType == "live"
        Logger.log(
            StringDecoder.decode("LfItritcNoeeneitveintricototnIapn"),
            ErrorDispatcher.buildMessage("tep=y", StringBuilder(), source, " cmntyeAocfiK=", pushType)
        )
        val handled = if (isLiveRoomPush) {
            // Only the live branch clears the type extra; the mic-take branch leaves the extras in
            // place.
            intent.removeExtra(StringDecoder.decode("paua_octa_ihstdn"))
            val liveId = intent.getStringExtra(StringDecoder.decode("live_id"))
            ScreenLauncher.openScreen(
                activity,
                intent.getStringExtra(StringDecoder.decode("adnh_rcio")),
                liveId,
                false,
                if (source == "start_live_anchor") StringDecoder.decode("of_ecf__ismliihofstnriuaptolnic_f_novef") else StringDecoder.decode("finfoaomoirnci_tt"), null, 0x20
            )
            true
        } else if (source == "chat_room_mic_take"){
            val roomId = intent.getStringExtra(StringDecoder.decode("evaxi_drilte_"))
            ScreenLauncher.openScreen(
                activity,
                intent.getStringExtra(StringDecoder.decode("ev__earidwertloiu_xn")),
                roomId,
                false, null, null, 0x30
            )
            true
        }else{
            false
        }
        Logger.ErrorLogger.d(StringDecoder.decode("LfIettcnavniNetitoioni"), StringDecoder.decode("itp tcrnee") + handled)
        return ToggleState(StringDecoder.decode("liev"), handled)
    }
}
