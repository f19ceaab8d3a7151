/*
 * Opens a room with fromSuperWin set to true for two intent forms. One is a "super_win" value in
 * the "paua_octa_ihstdn" extra. The other is a "super_win_countdown" value in the
 * "etotiyo_ntfxic_aiteparn" extra. Each form reads its user and room ids from its own pair of
 * extras, and the match is logged and returned in a ToggleState.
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
 * 跳转超赢房间
 */
class SuperWinHandler :
    ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isFromNotification: Boolean,
    ): ToggleState {
        val premission = when {
            // This form is checked first. Its routing extra is removed before opening, so this
            // intent won't match it again. The user id is read from the same key LiveRecoHandler
            // reads its avatar from.
            intent.getStringExtra(StringDecoder.decode("paua_octa_ihstdn")) == "super_win" -> {
                intent.removeExtra(StringDecoder.decode("paua_octa_ihstdn"))
                val extra = intent.getStringExtra(StringDecoder.decode("live_id"))
                ScreenNavigator.openScreen(
                    activity = activity,
                    ev = intent.getStringExtra(StringDecoder.decode("adnh_rcio")),
                    rid = extra,
                    fromSuperWin = true
                )
                true
            }

            // The countdown form reads the same room and user id keys as ShareRoomsHandler and
            // leaves its routing extra in place. The call differs from ShareRoomsHandler only in
            // fromSuperWin = true.
            intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn")) == "super_win_countdown" ->{
                val extra = intent.getStringExtra(StringDecoder.decode("evaxi_drilte_"))
                ScreenNavigator.openScreen(
                    activity = activity,
                    ev = intent.getStringExtra(StringDecoder.decode("ev__earidwertloiu_xn")),
                    rid = extra,
                    fromSuperWin
                        = true
                )
                true
            }


            else -> false
        }
        // premission is the handled flag, and it is logged for every call.
        Logger.d(TAG, "$activity" + StringDecoder.decode(" pcre tntei") + premission)
        return ToggleState(StringDecoder.decode("snuew_pir"), premission)
    }
    companion object {
        private val TAG = StringDecoder.decode("SNtnniuininWIttafreocetipo")
    }
}
